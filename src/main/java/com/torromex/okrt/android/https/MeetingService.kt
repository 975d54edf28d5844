/*
 * Declares the coroutine HTTP client for meetings as a Retrofit interface. It covers creating,
 * closing and skipping meetings, attendees and groups, meeting objectives and key results,
 * per-user content, comments, attachments and summaries, important questions, reminders, and cycle
 * OKR lookups. Each method is one request, and its JSON reply is wrapped in BaseResponsePojo, so
 * callers unwrap that envelope themselves. The interface keeps no state. Calls are linked only by
 * ids such as meetingInfoId, meetingId or attendUserId, which the caller passes in a query, a
 * path, a query map or a body.
 */
package com.torromex.okrt.android.https

import com.torromex.okrt.android.pojo.AddMeetingComment
import com.torromex.okrt.android.pojo.AddTargetExplain
import com.torromex.okrt.android.pojo.AddTargetExplainSolution
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ChangeConfidence
import com.torromex.okrt.android.pojo.CreateMeetingModel
import com.torromex.okrt.android.pojo.CreateMeetingResponseModel
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.MeeetingFuPanHistorySummaryBean
import com.torromex.okrt.android.pojo.MeetingAddTargetBean
import com.torromex.okrt.android.pojo.MeetingAdoptionKr
import com.torromex.okrt.android.pojo.MeetingAdoptionObj
import com.torromex.okrt.android.pojo.MeetingChangeKrData
import com.torromex.okrt.android.pojo.MeetingChangeOkrNameBean
import com.torromex.okrt.android.pojo.MeetingCommentModel
import com.torromex.okrt.android.pojo.MeetingConsensusData
import com.torromex.okrt.android.pojo.MeetingDetailsModel
import com.torromex.okrt.android.pojo.MeetingGongShiMeetingData
import com.torromex.okrt.android.pojo.MeetingIgnoreTarget
import com.torromex.okrt.android.pojo.MeetingInfo
import com.torromex.okrt.android.pojo.MeetingInfoKeyresults
import com.torromex.okrt.android.pojo.MeetingInfoKeyresultsDto
import com.torromex.okrt.android.pojo.MeetingInfoSummaryBean
import com.torromex.okrt.android.pojo.MeetingInfoUserContent
import com.torromex.okrt.android.pojo.MeetingInfoUserContentPermission
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSave
import com.torromex.okrt.android.pojo.MeetingInfoUserContentSaveModel
import com.torromex.okrt.android.pojo.MeetingJiYaoDataBean
import com.torromex.okrt.android.pojo.MeetingListRequestData
import com.torromex.okrt.android.pojo.MeetingOkrList
import com.torromex.okrt.android.pojo.MeetingOverviewAnnexModel
import com.torromex.okrt.android.pojo.MeetingSetJoinPeople
import com.torromex.okrt.android.pojo.MeetingSetRemind
import com.torromex.okrt.android.pojo.MeetingSummartDataBean
import com.torromex.okrt.android.pojo.MeetingSyncOkr
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountResult
import com.torromex.okrt.android.pojo.MeetingTuiJinAbountSaveBean
import com.torromex.okrt.android.pojo.MeetingTuiJinAddCommen
import com.torromex.okrt.android.pojo.MeetingTuiJinAddQuestion
import com.torromex.okrt.android.pojo.MeetingTuiJinAdoptSuggest
import com.torromex.okrt.android.pojo.MeetingTuiJinChangeMainObj
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeails
import com.torromex.okrt.android.pojo.MeetingTuiJinCmprehensiveDeailsOld
import com.torromex.okrt.android.pojo.MeetingTuiJinOnselfBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionBean
import com.torromex.okrt.android.pojo.MeetingTuiJinQuestionReturn
import com.torromex.okrt.android.pojo.MeetingTuiJinRemindBean
import com.torromex.okrt.android.pojo.MeetingTuiJinSummary
import com.torromex.okrt.android.pojo.MeetingTuiJinTeamSuggest
import com.torromex.okrt.android.pojo.MeetingUrgeGroup
import com.torromex.okrt.android.pojo.MeetingWhoSeeMeBean
import com.torromex.okrt.android.pojo.MeetingYiLongDataBean
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.RoundTableModel
import com.torromex.okrt.android.pojo.RtObjGroupKrModel
import com.torromex.okrt.android.pojo.SaveOverviewModel
import com.torromex.okrt.android.pojo.SetGroupModel
import com.torromex.okrt.android.pojo.SkipCloseMeetingModel
import com.torromex.okrt.android.pojo.StartDiscussKrModel
import com.torromex.okrt.android.pojo.StopMeetingBean
import com.torromex.okrt.android.pojo.UpdateExplainSolution
import com.torromex.okrt.android.pojo.UpdateMeetingUserModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, so a method's verb, route
 * and parameter annotations are its whole behaviour. Every method is suspend and returns the body
 * type directly, so it must be called from a coroutine. A non-2xx status surfaces as an
 * HttpException and a transport failure as an IOException, not as a BaseResponsePojo. Several
 * routes are bound by more than one method with different body types, such as meeting/user/,
 * info/remind, info/content/ and info/close. For those, the chosen method only decides which model
 * is serialized.
 */
interface MeetingService {

    /**
     * Creation is posted to the v2 meeting root, while the close and skip calls below stay on v1.
     * The reply carries a CreateMeetingResponseModel inside the envelope, unlike close and skip,
     * whose payload is typed as Any and so carries no usable structure for the caller.
     */
    @POST("/api/meeting/v2/meeting")
    suspend fun createMeeting(@Body model: CreateMeetingModel): BaseResponsePojo<CreateMeetingResponseModel>

    /**
     * Sends a PUT to info/close with the same SkipCloseMeetingModel that skipMeeting uses.
     * meetingStop further down targets this identical route but serializes a StopMeetingBean
     * instead, so the server receives whichever JSON shape the chosen method's model produces.
     */
    @PUT("/api/meeting/v1/meeting/info/close")
    suspend fun closeMeeting(@Body model: SkipCloseMeetingModel): BaseResponsePojo<Any>

    /**
     * Differs from closeMeeting only in the last path segment. Because the body model is shared,
     * any field added to SkipCloseMeetingModel is sent by both calls, and the server tells them
     * apart by route alone.
     */
    @PUT("/api/meeting/v1/meeting/info/skip")
    suspend fun skipMeeting(@Body model: SkipCloseMeetingModel): BaseResponsePojo<Any>

    /*
    * 添加人员
    * */
    @PUT("/api/meeting/v1/meeting/user/")
    suspend fun updateMembers(@Body model: UpdateMeetingUserModel): BaseResponsePojo<Any>

    /*
    * 设置参会人员
    * */
    @PUT("/api/meeting/v1/meeting/user/")
    suspend fun setJoinPeople(@Body bean: MeetingSetJoinPeople): BaseResponsePojo<Any>

    /*
    * 获取会议详情
    * */
    @GET("/api/meeting/v1/meeting/info")
    suspend fun getMeetingDetails(@Query("meetingInfoId") meetingInfoId: String): BaseResponsePojo<MeetingDetailsModel>

    /*
    * 保存会议概览
    * */
    @POST("/api/meeting/v1/meeting/info/content/")
    suspend fun saveMeetingOverview(@Body model: SaveOverviewModel): BaseResponsePojo<Any>

    /*
     * 获取会议概览
     * */
    @GET("/api/meeting/v1/meeting/info/content")
    suspend fun getMeetingOverview(
        @Query("meetingInfoId") meetingInfoId: String,
        @Query("type") type: String,
        @Query("attendUserId") attendUserId: String
    ): BaseResponsePojo<MeetingOverviewAnnexModel>

    /*
    * 圆桌会议-获取目标
    * */
    @GET("/api/meeting/v1/meeting/info/group/okr/round/table/obj")
    suspend fun getRoundTableDetails(
        @Query("meetingId") meetingId: String,
        @Query("meetingInfoId") meetingInfoId: String,
        @Query("attendUserId") attendUserId: String
    ): BaseResponsePojo<RoundTableModel>

    /*
    * 圆桌会议-获取KR
    * */
    @GET("/api/meeting/v1/meeting/info/group/okr/round/table/kr")
    suspend fun getObjGroupKrList(
        @Query("meetingId") meetingId: String,
        @Query("meetingInfoId") meetingInfoId: String,
        @Query("attendUserId") attendUserId: String
    ): BaseResponsePojo<MutableList<RtObjGroupKrModel>>

    /*
    * 开始kr讨论 （状态）
    * */
    @PUT("/api/meeting/v1/meeting/info/discussion/{meetingInfoId}")
    suspend fun startKrDiscuss(
        @Path("meetingInfoId") meetingInfoId: String,
        @Body model: StartDiscussKrModel
    ): BaseResponsePojo<Any>

    /*
    * 共识会议-获取目标
    * */
    @GET("/api/meeting/v1/meeting/info/group/okr/consensus/obj")
    suspend fun getGongShiMeetingDetails(
        @Query("meetingId") meetingId: String,
        @Query("meetingInfoId") meetingInfoId: String,
        @Query("attendUserId") attendUserId: String
    ): BaseResponsePojo<MutableList<MeetingGongShiMeetingData>>

    /*
  * 新增kr
  * */
    @POST("/api/meeting/v1/meeting/info/keyresults/save")
    suspend fun saveKr(@Body bean: MeetingInfoKeyresults): BaseResponsePojo<MeetingInfoKeyresults>

    /**
     * 修改KR权重
     * */
    @PUT("/api/meeting/v1/meeting/info/keyresults/update/weight")
    suspend fun changeKeyWeight(@Body data: List<MeetingChangeKrData>): BaseResponsePojo<Any>

    /*
    * 修改会议OKR名称
    * */
    @PUT("/api/meeting/v1/meeting/info/objectives/update")
    suspend fun changeOkrName(@Body bean: MeetingChangeOkrNameBean): BaseResponsePojo<Any>

    /*
  * 获取会议列表
  * */
    @GET("/api/meeting/v1/meeting")
    suspend fun getMeetingList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseResponsePojo<MeetingListRequestData>

    /*
  * 新增会议目标
  * */
    @POST("/api/meeting/v1/meeting/info/objectives/save")
    suspend fun meetingOkrSave(@Body bean: MeetingAddTargetBean): BaseResponsePojo<MeetingAddTargetBean>

    /*
    * 取消忽略目标
    * */
    @PUT("/api/meeting/v1/meeting/info/objectives/hide")
    suspend fun IgnoreOkr(@Body bean: MeetingIgnoreTarget): BaseResponsePojo<Any>

    /*
* 删除目标
* */
    @DELETE("/api/meeting/v1/meeting/info/objectives/delete")
    suspend fun deleteOKRTarget(@QueryMap map: Map<String, String>): BaseResponsePojo<Any>

    /**
     * This route starts without a leading slash, so Retrofit resolves it relative to the base
     * URL's path. Routes beginning with '/' replace that path and keep only the host, so the two
     * forms reach the same place only when the base URL has no path of its own. Both parameters
     * are nullable, and Retrofit leaves out a query parameter whose value is null, so a null
     * userId sends only meetingInfoId. The nullable fieldId of getMeetingCommentList and pageSize
     * of getEnclouse behave the same way.
     */
    @GET("api/meeting/v1/meeting/info/user/content/content")
    suspend fun getMeetingUserContent(
        @Query("meetingInfoId") meetingInfoId: String?,
        @Query("userId") userId: String?
    ): BaseResponsePojo<MeetingInfoUserContent>

    /*
    * 更新会议内容
    * */
    @PUT("api/meeting/v1/meeting/info/user/content/content")
    suspend fun modifyMeetingContent(@Body contentSaveModel: MeetingInfoUserContentSaveModel): BaseResponsePojo<Any>

    /*
    * 保存会议内容
    * */
    @POST("api/meeting/v1/meeting/info/user/content/save")
    suspend fun meetingInfoUserContentSave(@Body contentSave: MeetingInfoUserContentSave): BaseResponsePojo<MeetingInfoUserContentSaveModel>

    /*
    * 更新会议类型
    * */
    @PUT("api/meeting/v1/meeting/info/user/content/type")
    suspend fun modifyMeetingType(@Body modifyTypeModel: MeetingInfoUserContentSaveModel): BaseResponsePojo<Any>

    /*
    * 获取会议内容评论
    * */
    @GET("api/meeting/v1/meeting/info/user/content/comment/page/list")
    suspend fun getMeetingCommentList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("meetingInfoUserContentId") meetingInfoUserContentId: String,
        @Query("businessType") businessType: String,
        @Query("businessId") businessId: String,
        @Query("fieldId") fieldId: String?
    ): BaseResponsePojo<PageModel<MeetingCommentModel>>

    /**
     * Posts a new comment and returns it as a MeetingCommentModel, the same element type that
     * getMeetingCommentList pages over. replyMeetingComment sends the same AddMeetingComment model
     * to the answer route instead. Which fields are filled in the body has no effect on routing;
     * only the method called decides whether the server treats it as a new comment or a reply.
     */
    @POST("api/meeting/v1/meeting/info/user/content/comment/save")
    suspend fun saveComment(@Body contentSave: AddMeetingComment): BaseResponsePojo<MeetingCommentModel>

    /**
     * The id replaces the {meetingInfoUserContentCommentId} placeholder. Retrofit URL-encodes path
     * values by default, so characters such as '/' or spaces in the id are escaped rather than
     * creating extra path segments. The reply payload is typed Any, so success is judged from the
     * envelope alone.
     */
    @DELETE("api/meeting/v1/meeting/info/user/content/comment/delete/{meetingInfoUserContentCommentId}")
    suspend fun deleteMeetingComment(@Path(value = "meetingInfoUserContentCommentId") meetingInfoUserContentCommentId: String): BaseResponsePojo<Any>

    /**
     * Replies reuse the comment body type but post to the answer route. The reply comes back as a
     * MeetingCommentModel, just like a top-level comment from saveComment, so both can be handled
     * by the same parsing path.
     */
    @POST("api/meeting/v1/meeting/info/user/content/comment/answer")
    suspend fun replyMeetingComment(@Body replyComment: AddMeetingComment): BaseResponsePojo<MeetingCommentModel>

    /*
    * 会议上传附件
    * */
    @Multipart
    @POST("/api/meeting/v1/meeting/info/document/batch/file")
    suspend fun uploadEnclouse(
        @Part files: List<MultipartBody.Part>
    ): BaseResponsePojo<Any>

    /*
      * 会议获取附件、总结
      * */
    @POST("/api/meeting/v1/meeting/info/file")
    suspend fun getEnclouse(
        @Query("meetingInfoId") meetingInfoId: String,
        @Query("type") type: String,
        @Query("attendUserId") attendUserId: String,
        @Query("pageSize") pageSize: String?,
        @Query("pageNum") pageNum: String
    ): BaseResponsePojo<MutableList<AnnexInfoModel>>

    /*
     * 删除 总结或者附件
     * */
    @DELETE("/api/meeting/v1/meeting/info/document/{meetingInfoDocumentId}")
    suspend fun deleteEnclouse(@Path(value = "meetingInfoDocumentId") bean: String): BaseResponsePojo<Any>

    /*
    * 删除 总结
    * */
    @DELETE("/api/meeting/v1/meeting/info/summary/{meetingInfoSummaryId}")
    suspend fun deleteSummart(@Path(value = "meetingInfoSummaryId") bean: String): BaseResponsePojo<Any>


    /*
     * 保存会议总结
     * */
    @POST("/api/meeting/v1/meeting/info/summary/save")
    suspend fun meetingSummartList(@Body bean: List<MeetingInfoSummaryBean>): BaseResponsePojo<MeetingYiLongDataBean<Any>>

    /*
     * 设置会议群组
     * */
    @POST("/api/meeting/v1/meeting/attendgroup/set")
    suspend fun setGroup(@Body model: List<SetGroupModel>): BaseResponsePojo<Any>


    /**
     * Overloads the POST meetingSummartList above. Kotlin picks this version when it is called
     * with a String and two Ints, and Retrofit treats the two as unrelated requests. This GET
     * reads one page of summaries from the ranloWeb root rather than the meeting API, turning the
     * Int page number and size into query strings. For example, pageNum 1 and pageSize 20 give
     * pageNum=1&pageSize=20 next to createUserId. Its payload is typed MeetingSummartDataBean,
     * whereas the save overload returns an untyped MeetingYiLongDataBean<Any>.
     * getMeetingComprehensiveList is overloaded the same way, with a v1 query-map form and a v2
     * form taking a single id.
     */
    @GET("api/ranloWeb/v1/summarize/meeting/page/list/user")
    suspend fun meetingSummartList(
        @Query("createUserId") createUserId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponsePojo<MeetingYiLongDataBean<MeetingSummartDataBean>>

    /*
    * 获取个人OKR目标
    * */
    @GET("/api/meeting/v1/meeting/info/objectives/list/member")
    suspend fun getMeetingOneselfList(@QueryMap map: Map<String, String>): BaseResponsePojo<MutableList<MeetingTuiJinOnselfBean>>

    /*
    * 获取综合目标
    * */
    @GET("/api/meeting/v1/meeting/info/objectives/list/comprehensive")
    suspend fun getMeetingComprehensiveList(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingTuiJinCmprehensiveDeailsOld>



    //推进会请求

    /*
   * 获取综合目标
   * */
    @GET("api/meeting/v2/meeting/info/objectives/list/comprehensive")
    suspend fun getMeetingComprehensiveList(@Query("meetingInfoId") meetingInfoId: String): BaseResponsePojo<MeetingTuiJinCmprehensiveDeails>

    /*
    * 设置简报提醒
    * */
    @PUT("/api/meeting/v1/meeting/info/remind")
    suspend fun setTuiJinMeetingRemind(@Body bean: MeetingTuiJinRemindBean): BaseResponsePojo<Any>


    /*
  * 设置简报提醒
  * */
    @PUT("/api/meeting/v1/meeting/info/remind")
    suspend fun setRemind(@Body bean: MeetingSetRemind): BaseResponsePojo<Any>


    /*
   * 推进会获取轮流发言的人的简报内容
   * */
    @GET("/api/meeting/v1/meeting/info/record/info")
    suspend fun queryMeetingJiYaoDetails(@Query("meetingInfoRecordId") meetingInfoRecordId: String): BaseResponsePojo<MeetingJiYaoDataBean>


    /*
   * 重要问题添加评论
   * */
    @POST("/api/meeting/v1/meeting/info/question/comment/")
    suspend fun meetingQuestionCommen(@Body bean: MeetingTuiJinAddCommen): BaseResponsePojo<Any>

    /*
  * 获取重要问题答案列表
  * */
    @GET("/api/meeting/v1/meeting/info/question/comment/list")
    suspend fun queryTuiJinMeetingQuestionAnswerList(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingYiLongDataBean<MeetingTuiJinTeamSuggest>>

    /*
  * 采纳重要问题的回答
  * */
    @POST("/api/meeting/v1/meeting/info/question/comment/adopt")
    suspend fun adoptMeetingAnswerSuggest(@Body bean: MeetingTuiJinAdoptSuggest): BaseResponsePojo<Any>

    /*
     * 重要问题列表
     * */
    @GET("/api/meeting/v1/meeting/info/question/merge/list")
    suspend fun getTuiJinMeetingQuestionList(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingTuiJinQuestionReturn>

    /*
     * 推进会历史列表
     * */
    @GET("/api/meeting/v1/meeting/info/list")
    suspend fun getTuijinMeetingHistorylist(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingYiLongDataBean<MeetingInfo>>

    /*
     * 参会状态列表
     * */
    @GET("/api/meeting/v1/meeting/info/attendstatus/list")
    suspend fun getTuijinMeetingWhoSeeMe(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingYiLongDataBean<MeetingWhoSeeMeBean>>


    /*
* 新增重要问题
* */
    @POST("/api/meeting/v1/meeting/info/question/")
    suspend fun addTuiJinMeetingQuestion(@Body bean: MeetingTuiJinAddQuestion): BaseResponsePojo<Any>

    /*
* 查询重要问题详情
* */
    @GET("/api/meeting/v1/meeting/info/question/info")
    suspend fun QueryTuiJinMeetingQuestionDetails(@Query("meetingInfoQuestionId") meetingInfoQuestionId: String): BaseResponsePojo<MeetingTuiJinQuestionBean>


    /*
    * 催一下各小组
    * */
    @PUT("/api/meeting/v1/meeting/attendgroup/urge")
    suspend fun urgeGroupCreateOkr(@Body model: MeetingUrgeGroup): BaseResponsePojo<Any>

    /**
     * 获取会议内容综述
     */
    @GET("/api/meeting/v1/meeting/info/content")
    suspend fun getTuiJinMeetingAboutInfo(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingTuiJinAbountResult>


    /**
     * 保存会议内容总结
     */
    @POST("/api/meeting/v1/meeting/info/content/")
    suspend fun saveTuiJinMeetingAbout(@Body bean: MeetingTuiJinAbountSaveBean): BaseResponsePojo<Any>


    /**
     * 获取会议记录列表
     */
    @GET("/api/meeting/v1/meeting/info/record/list")
    suspend fun getSummaryList(@QueryMap map: Map<String, String>): BaseResponsePojo<MeetingYiLongDataBean<MeeetingFuPanHistorySummaryBean>>

    /**
     * 保存会议内容总结
     */
    @POST("/api/meeting/v1/meeting/info/record/save")
    suspend fun saveTuiJinMeetingSummary(@Body bean: MeetingTuiJinSummary): BaseResponsePojo<Any>

    /**
     * close会议
     */
    @PUT("/api/meeting/v1/meeting/info/close")
    suspend fun meetingStop(@Body bean: StopMeetingBean): BaseResponsePojo<Any>


    //    共识会议
    /**
     * 修改目标共识度
     */
    @PUT("/api/meeting/v1/meeting/info/objectives/update/consensus")
    suspend fun consensusMeetingOkrTarget(@Body bean: MeetingConsensusData): BaseResponsePojo<Any>

    /**
     * 采纳目标
     */
    @PUT("/api/meeting/v1/meeting/info/objectives/adoption")
    suspend fun adoptionObj(@Body model: MeetingAdoptionObj): BaseResponsePojo<Any>

    /**
     * 采纳kr
     */
    @PUT("/api/meeting/v1/meeting/info/keyresults/adoption")
    suspend fun adoptionKr(@Body model: MeetingAdoptionKr): BaseResponsePojo<Any>

    /**
     * 更改 置信度
     */
    @PUT("/api/meeting/v1/meeting/info/objectives/update/confidence")
    suspend fun changeConfidence(@Body bean: ChangeConfidence): BaseResponsePojo<Any>

    /**
     * 修改 KR
     */
    @PUT("/api/meeting/v1/meeting/info/keyresults/update")
    suspend fun changeKr(@Body bean: MeetingInfoKeyresultsDto): BaseResponsePojo<MeetingAddTargetBean>

    /**
     * 删除 KR
     */
    @DELETE("/api/meeting/v1/meeting/info/keyresults/delete/{meetingInfoKeyresultsId}")
    suspend fun deleKr(@Path(value = "meetingInfoKeyresultsId") deletId: String): BaseResponsePojo<Any>


    /**
     * 同步当前目标，为下一周期目标
     */
    @PUT("/api/meeting/v1/meeting/info/objectives/synchronize/okr")
    suspend fun syncOkr(@Body bean: MeetingSyncOkr): BaseResponsePojo<Any>


    /**
     * 获取周期列表
     */
    @GET("/api/ranloWeb/v1/setcycle/list/info/list")
    suspend fun getCycleList(): BaseResponsePojo<MutableList<MainBigCyclerDataBean>>

    /**
     * 获取okr列表
     */
    @GET("/api/ranloWeb/v1/objectives/meeting/cycle/{cycleInfoId}")
    suspend fun queryMeetingOKr(@Path(value = "cycleInfoId") cycleInfoId: String,@Query("pageNum") pageNum: Int,@Query("pageSize") pageSize:Int,@Query("createUserId") createUserId:String): BaseResponsePojo<MeetingOkrList>

    /**
     * 修改 群首会首推首
     */
    @PUT("api/meeting/v1/meeting/info/host/obj")
    suspend fun changeMainObj(@Body model: MeetingTuiJinChangeMainObj): BaseResponsePojo<Any>

    /**
     * 添加补充内容
     */
    @POST("api/meeting/v1/meeting/info/user/content/replenish/all")
    suspend fun addTargetExplain(@Body addTargetExplain: List<AddTargetExplain>): BaseResponsePojo<Any>

    /**
     * 解决方案
     */
    @POST("api/meeting/v1/meeting/info/user/content/solution")
    suspend fun addTargetExplainSolution(@Body addSolution: AddTargetExplainSolution): BaseResponsePojo<AddTargetExplainSolution>

    /**
     * 编辑补充内容
     */
    @PUT("api/meeting/v1/meeting/info/user/content/replenish")
    suspend fun updateTargetExplain(@Body updateTargetExplain: AddTargetExplain): BaseResponsePojo<AddTargetExplain>

    /**
     * 更新解决方案（编辑时）
     */
    @PUT("api/meeting/v1/meeting/info/user/content/solution")
    suspend fun updateTargetExplainSolution(@Body addSolution: UpdateExplainSolution?): BaseResponsePojo<AddTargetExplainSolution>
    /**
     * 删除补充内容
     */
    @POST("api/meeting/v1/meeting/info/user/content/replenish/delete")
    suspend fun deleteTargetExplain(@Body deleteTargetExplain: AddTargetExplain): BaseResponsePojo<Any>
    /**
     * 隐藏补充说明or文档资源
     *
     */
    @POST("api/meeting/v1/meeting/info/user/content/permission")
    suspend fun setFieldPublicOrHide(@Body fieldPublicOrHide: MeetingInfoUserContentPermission): BaseResponsePojo<Any>

}
