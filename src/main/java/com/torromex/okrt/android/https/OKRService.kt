/*
 * Declares the app's HTTP API as Retrofit suspend methods. Retrofit's proxy turns each call into
 * the annotated request, awaits it, and converts the reply into BaseResponsePojo of the declared
 * payload using the converter its Retrofit instance was built with. Arguments reach the request
 * only through their annotations: @Path fills a segment, @Query and @QueryMap extend the URL, and
 * @Body, @Field and @Part form the body. No state lives here, so the base URL, headers and auth
 * come from the Retrofit and OkHttp setup. Calls must run in a coroutine; a non-2xx status throws
 * HttpException and a network failure throws IOException instead of returning.
 */
package com.torromex.okrt.android.https

import com.torromex.okrt.android.pojo.AddAssessmentPeople
import com.torromex.okrt.android.pojo.AddConclusionModel
import com.torromex.okrt.android.pojo.AddConclusionShareMemberModel
import com.torromex.okrt.android.pojo.AddMilePostCommentModel
import com.torromex.okrt.android.pojo.AddProcessModel
import com.torromex.okrt.android.pojo.AddProjectCategoriesRelation
import com.torromex.okrt.android.pojo.AddResources
import com.torromex.okrt.android.pojo.AddScheduleModel
import com.torromex.okrt.android.pojo.AddTaskCommentRequestModel
import com.torromex.okrt.android.pojo.AddTaskCycleModel
import com.torromex.okrt.android.pojo.AddTaskFollowedModel
import com.torromex.okrt.android.pojo.AddTaskRemindRequestModel
import com.torromex.okrt.android.pojo.AddTaskRequestModel
import com.torromex.okrt.android.pojo.AlignInfoModel
import com.torromex.okrt.android.pojo.AlignMyPojo
import com.torromex.okrt.android.pojo.AnalysisCompanyModel
import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ApplyCheckHistoryBean
import com.torromex.okrt.android.pojo.ApproveDetailsModel
import com.torromex.okrt.android.pojo.ApproveInfoModel
import com.torromex.okrt.android.pojo.ApproveListModel
import com.torromex.okrt.android.pojo.ApproveListNoModel
import com.torromex.okrt.android.pojo.ApproveProcessRequestModel
import com.torromex.okrt.android.pojo.ApproveTaskUrgeRequestModel
import com.torromex.okrt.android.pojo.ApproveUrgeRequestModel
import com.torromex.okrt.android.pojo.AsseseementPublicDetailsBean
import com.torromex.okrt.android.pojo.AssessmentAddOKrResult
import com.torromex.okrt.android.pojo.AssessmentChoseTemple
import com.torromex.okrt.android.pojo.AssessmentDataBean
import com.torromex.okrt.android.pojo.AssessmentDimensionDataBean
import com.torromex.okrt.android.pojo.AssessmentHeadDataBean
import com.torromex.okrt.android.pojo.AssessmentInitiateBean
import com.torromex.okrt.android.pojo.AssessmentInvationUserBean
import com.torromex.okrt.android.pojo.AssessmentOKRWeightChange
import com.torromex.okrt.android.pojo.AssessmentOkrSubmitData
import com.torromex.okrt.android.pojo.AssessmentPassCheckBean
import com.torromex.okrt.android.pojo.AssessmentProccessTurnDown
import com.torromex.okrt.android.pojo.AssessmentProcessManager
import com.torromex.okrt.android.pojo.AssessmentPublicExamine
import com.torromex.okrt.android.pojo.AssessmentPublicitySubmitBean
import com.torromex.okrt.android.pojo.AssessmentQueryNumRequest
import com.torromex.okrt.android.pojo.AssessmentRejectReasonBean
import com.torromex.okrt.android.pojo.AssessmentSubmitData
import com.torromex.okrt.android.pojo.BottomMenu
import com.torromex.okrt.android.pojo.CareObjModel
import com.torromex.okrt.android.pojo.ChargeUser
import com.torromex.okrt.android.pojo.ClassroomComment
import com.torromex.okrt.android.pojo.ClassroomModel
import com.torromex.okrt.android.pojo.CommonScoreData
import com.torromex.okrt.android.pojo.CompanyPeopleBean
import com.torromex.okrt.android.pojo.ConclusionCommentModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionList
import com.torromex.okrt.android.pojo.ConclusionListItem
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.CoursePlayInfo
import com.torromex.okrt.android.pojo.CoursePlayModel
import com.torromex.okrt.android.pojo.CreateModelProject
import com.torromex.okrt.android.pojo.CreateOrderNo
import com.torromex.okrt.android.pojo.CreateProject
import com.torromex.okrt.android.pojo.CreateProjectResponse
import com.torromex.okrt.android.pojo.CreateTaskResult
import com.torromex.okrt.android.pojo.CreateTeamResult
import com.torromex.okrt.android.pojo.CycleSubmitData
import com.torromex.okrt.android.pojo.DealJoinModel
import com.torromex.okrt.android.pojo.DealRemind
import com.torromex.okrt.android.pojo.DefaultCompanyInfo
import com.torromex.okrt.android.pojo.DepartmentInfo
import com.torromex.okrt.android.pojo.DepartmentListItem
import com.torromex.okrt.android.pojo.DepartmentTreeModel
import com.torromex.okrt.android.pojo.Dictionary
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.pojo.EmployeeListItem
import com.torromex.okrt.android.pojo.ExamineCycle
import com.torromex.okrt.android.pojo.FileStatus
import com.torromex.okrt.android.pojo.FileType
import com.torromex.okrt.android.pojo.FollowModel
import com.torromex.okrt.android.pojo.FollowTaskModel
import com.torromex.okrt.android.pojo.FollowedMembers
import com.torromex.okrt.android.pojo.GotoCommentModel
import com.torromex.okrt.android.pojo.GotoNotify
import com.torromex.okrt.android.pojo.GotoRemindGraphData
import com.torromex.okrt.android.pojo.GotoRemindModel
import com.torromex.okrt.android.pojo.GuideCurrentProcess
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.pojo.IntelligentPropulsionModel
import com.torromex.okrt.android.pojo.InterUserInfo
import com.torromex.okrt.android.pojo.InverterCompanyInfo
import com.torromex.okrt.android.pojo.InvitaionAlignModel
import com.torromex.okrt.android.pojo.InviteJoinModel
import com.torromex.okrt.android.pojo.InviteRegisterModel
import com.torromex.okrt.android.pojo.JoinCompanyRequestModel
import com.torromex.okrt.android.pojo.KeyResultsDistribution
import com.torromex.okrt.android.pojo.KrUnit
import com.torromex.okrt.android.pojo.LoginGetData
import com.torromex.okrt.android.pojo.MainBigCyclerDataBean
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.pojo.ModifyKrRequestModel
import com.torromex.okrt.android.pojo.ModifyRelatedProcess
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.pojo.NoticeItemModel
import com.torromex.okrt.android.pojo.ObjCommentModel
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.pojo.ObjectivesPower
import com.torromex.okrt.android.pojo.OkrDetailFileBean
import com.torromex.okrt.android.pojo.OkrPermissionInfoModel
import com.torromex.okrt.android.pojo.OkrSharerModel
import com.torromex.okrt.android.pojo.OkrWriteRuleModel
import com.torromex.okrt.android.pojo.OrderNoModel
import com.torromex.okrt.android.pojo.OrderNoStatus
import com.torromex.okrt.android.pojo.OverviewModel
import com.torromex.okrt.android.pojo.PSAWorkHour
import com.torromex.okrt.android.pojo.PageModel
import com.torromex.okrt.android.pojo.PendingJoinList
import com.torromex.okrt.android.pojo.PerformanceCustomIndexDto
import com.torromex.okrt.android.pojo.PerformanceDynamicListModel
import com.torromex.okrt.android.pojo.PerformanceIndex
import com.torromex.okrt.android.pojo.PerformanceIndexListModel
import com.torromex.okrt.android.pojo.PerformanceInfoModel
import com.torromex.okrt.android.pojo.PerformanceJudgesScore
import com.torromex.okrt.android.pojo.PerformanceListModel
import com.torromex.okrt.android.pojo.PerformanceReject
import com.torromex.okrt.android.pojo.PerformanceSkip
import com.torromex.okrt.android.pojo.PerformanceTemplate
import com.torromex.okrt.android.pojo.PerformanceTransfer
import com.torromex.okrt.android.pojo.PerformanceUnit
import com.torromex.okrt.android.pojo.PhoneIsRegister
import com.torromex.okrt.android.pojo.ProcessListModel
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.pojo.ProjectDynamicsList
import com.torromex.okrt.android.pojo.ProjectListModel
import com.torromex.okrt.android.pojo.ProjectModelItem
import com.torromex.okrt.android.pojo.ProjectModelList
import com.torromex.okrt.android.pojo.ProjectResourcesListModel
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysis
import com.torromex.okrt.android.pojo.ProjectStatisticalAnalysisData
import com.torromex.okrt.android.pojo.ProjectStatisticsNumModel
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.pojo.ProvideData
import com.torromex.okrt.android.pojo.PushRows
import com.torromex.okrt.android.pojo.QuantificationData
import com.torromex.okrt.android.pojo.QuitCompanyData
import com.torromex.okrt.android.pojo.RegisterAndCreateCompany
import com.torromex.okrt.android.pojo.RegisterCompanyResponseModel
import com.torromex.okrt.android.pojo.RegisterUser
import com.torromex.okrt.android.pojo.RelatedKrItem
import com.torromex.okrt.android.pojo.RelatedOrk
import com.torromex.okrt.android.pojo.RelationProjectListModel
import com.torromex.okrt.android.pojo.RemindDateModel
import com.torromex.okrt.android.pojo.RemindDefault
import com.torromex.okrt.android.pojo.RemindIgnoreModel
import com.torromex.okrt.android.pojo.RemindSend
import com.torromex.okrt.android.pojo.RequestConclusionImportModel
import com.torromex.okrt.android.pojo.RequestProjectTaskModel
import com.torromex.okrt.android.pojo.RequestTaskGroupModel
import com.torromex.okrt.android.pojo.RequestTaskListModel
import com.torromex.okrt.android.pojo.RequestTodoTaskModel
import com.torromex.okrt.android.pojo.ResetPassword
import com.torromex.okrt.android.pojo.RoleInfo
import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.torromex.okrt.android.pojo.SaveSatisfactionModel
import com.torromex.okrt.android.pojo.SaveSharer
import com.torromex.okrt.android.pojo.ScheduleDecisionModel
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.ScheduleListInfo
import com.torromex.okrt.android.pojo.ScheduleUserInfo
import com.torromex.okrt.android.pojo.SetIsAdmin
import com.torromex.okrt.android.pojo.ShareUserRequestModel
import com.torromex.okrt.android.pojo.SharedTargetPojo
import com.torromex.okrt.android.pojo.SharerDynamic
import com.torromex.okrt.android.pojo.ShortcutGroupDictionaryModel
import com.torromex.okrt.android.pojo.ShortcutListModel
import com.torromex.okrt.android.pojo.StarMarkProject
import com.torromex.okrt.android.pojo.StatisticalAnalysisData
import com.torromex.okrt.android.pojo.SubmitApproveModel
import com.torromex.okrt.android.pojo.SubmitTaskApproveModel
import com.torromex.okrt.android.pojo.SummaryStatisticsInfo
import com.torromex.okrt.android.pojo.SynchronizeKr
import com.torromex.okrt.android.pojo.TargetAddSeeLocal
import com.torromex.okrt.android.pojo.TargetAndOkr
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TargetSeeLocalReturnDatta
import com.torromex.okrt.android.pojo.TaskAnalysisList
import com.torromex.okrt.android.pojo.TaskCommentModel
import com.torromex.okrt.android.pojo.TaskCountModel
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.torromex.okrt.android.pojo.TaskFollowedMembers
import com.torromex.okrt.android.pojo.TaskGroupListModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.pojo.TaskWorkingHoursStatistics
import com.torromex.okrt.android.pojo.TeamStatisticsDetail
import com.torromex.okrt.android.pojo.TemplateModel
import com.torromex.okrt.android.pojo.TodoTaskTypeCount
import com.torromex.okrt.android.pojo.TopProject
import com.torromex.okrt.android.pojo.TransferProjectModel
import com.torromex.okrt.android.pojo.UnreadNum
import com.torromex.okrt.android.pojo.UpdateConfidentModel
import com.torromex.okrt.android.pojo.UpdateEmail
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.pojo.UpdateIdModel
import com.torromex.okrt.android.pojo.UpdateIsShare
import com.torromex.okrt.android.pojo.UpdateLabelModel
import com.torromex.okrt.android.pojo.UpdateLabelType
import com.torromex.okrt.android.pojo.UpdateOverviewModel
import com.torromex.okrt.android.pojo.UpdatePhone
import com.torromex.okrt.android.pojo.UpdatePriorityModel
import com.torromex.okrt.android.pojo.UpdateProcessNameModel
import com.torromex.okrt.android.pojo.UpdateProjectDate
import com.torromex.okrt.android.pojo.UpdateProjectStatus
import com.torromex.okrt.android.pojo.UpdatePushModel
import com.torromex.okrt.android.pojo.UpdatePwd
import com.torromex.okrt.android.pojo.UpdatePwdDefault
import com.torromex.okrt.android.pojo.UpdateScore
import com.torromex.okrt.android.pojo.UpdateTaskChargeUser
import com.torromex.okrt.android.pojo.UpdateTaskDate
import com.torromex.okrt.android.pojo.UpdateTaskDesc
import com.torromex.okrt.android.pojo.UpdateTaskLeaderUser
import com.torromex.okrt.android.pojo.UpdateTaskStatus
import com.torromex.okrt.android.pojo.UpdateTaskTitle
import com.torromex.okrt.android.pojo.UpdateUserInfo
import com.torromex.okrt.android.pojo.UpdateUsername
import com.torromex.okrt.android.pojo.UpdateWPRequestModel
import com.torromex.okrt.android.pojo.UpdateWorkTimeModel
import com.torromex.okrt.android.pojo.UploadFileBean
import com.torromex.okrt.android.pojo.UploadHistoryTimeModel
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.pojo.UserInfoModel
import com.torromex.okrt.android.pojo.UserNameAndCompany
import com.torromex.okrt.android.pojo.UserNameAndPassword
import com.torromex.okrt.android.pojo.UserNameAndType
import com.torromex.okrt.android.pojo.UserNameAnddenetify
import com.torromex.okrt.android.pojo.VersionExpiredInfo
import com.torromex.okrt.android.pojo.VersionInfoModel
import com.torromex.okrt.android.pojo.WarningRemindModel
import com.torromex.okrt.android.pojo.WbMyFollowModel
import com.torromex.okrt.android.pojo.WbProjectMilePostModel
import com.torromex.okrt.android.pojo.WbRequestOverviewModel
import com.torromex.okrt.android.pojo.WbRoleListModel
import com.torromex.okrt.android.pojo.WbScheduleModel
import com.torromex.okrt.android.pojo.WbTaskCountModel
import com.torromex.okrt.android.pojo.WorkTimeModel
import com.torromex.okrt.android.pojo.WorkbenchRoleModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo
import com.torromex.okrt.android.ui.login.fregment.TargetCreateBean
import com.torromex.okrt.android.ui.main.okr.body.SendHisMsgPojo
import com.torromex.okrt.android.ui.main.okr.body.UpdateCycleBody
import com.torromex.okrt.android.ui.main.okr.details.body.AddKRBody
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.ui.main.okr.target.pojo.CopyObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.IgnoreRuleRequestModel
import com.torromex.okrt.android.ui.main.okr.target.pojo.MoveObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.TransferObj
import com.torromex.okrt.android.ui.main.okr.target.pojo.UpdateAlignRequestModel

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 *  File description:网络请求
 */
interface OKRService {

    /**
     * The path starts with a slash, so it resolves against the host root of the base URL, while
     * paths without one, such as getInfo's, are appended to the base URL's own path. With a base
     * URL whose path is /app/, this request goes to /api/auth/jwt/token and getInfo's goes to
     * /app/api/admin/v1/user/. The two spellings reach the same server route only when the base
     * URL has no path beyond the host.
     */
    @POST("/api/auth/jwt/token")
    suspend fun loginWithPhoneAndPassword(@Body userNameAndType: UserNameAndPassword): BaseResponsePojo<String>


    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    @FormUrlEncoded
    @POST("/api/auth/jwt/tokenRegisterJVerificationCode")
    suspend fun tokenRegisterJVerificationCode(
        @Field("loginToken") loginToken: String, @Field("code") code: String = "android"
    ): BaseResponsePojo<String>


    /**
     * The username travels in the query string as username=..., percent-encoded by Retrofit.
     * Because the parameter is non-null, the key is sent on every call, even when the value is
     * empty.
     */
    @GET("/api/admin/v1/user/verification")
    suspend fun verificationPhoneIsRegister(@Query("username") username: String): BaseResponsePojo<PhoneIsRegister>

    @GET("/api/admin/v1/company/screenlist")
    suspend fun loginQueryInfo(): BaseResponsePojo<LoginGetData>

    /**
     * queryCurrentProcess reads the same guidance payload type that commitProcess returns after a
     * step is posted, so both calls can feed the same screen state.
     */
    @GET("/api/admin/v1/guidance/queryCurrentProcess")
    suspend fun queryCurrentProcess(): BaseResponsePojo<GuideCurrentProcess>

    @GET("/api/admin/v1/company/user/expire")
    suspend fun getVersionExpiredInfo(): BaseResponsePojo<VersionExpiredInfo>

    /**
     * The payload is declared as a MutableList, so callers may add or remove parsed cycle entries
     * in place without copying.
     */
    @GET("/api/ranloWeb/v1/setcycle/list/info/list")
    suspend fun getCycler(): BaseResponsePojo<MutableList<MainBigCyclerDataBean>>

    /**
     * Without a leading slash the path is appended to the base URL's path, and its trailing slash
     * is kept, so the request ends in user/. updateUserInfo uses this same path with PUT.
     */
    @GET("api/admin/v1/user/")
    suspend fun getInfo(): BaseResponsePojo<UserInfoModel>

    @GET("/api/admin/v1/company/v2/default")
    suspend fun getDefault(): BaseResponsePojo<DefaultCompanyInfo>

    @GET("/api/admin/v1/user/invitationcompany")
    suspend fun invitationcompany(): BaseResponsePojo<InverterCompanyInfo>

    /**
     * A PUT with neither body nor parameters. Retrofit then sends an empty request body, because
     * OkHttp requires a body for PUT.
     */
    @PUT("/api/admin/v1/user/invitationinfonotshow")
    suspend fun invitationinfonotshow(): BaseResponsePojo<Any>

    /**
     * The GET path has a leading slash and updateDefaultCompany's PUT path does not, so the two
     * reach the same company/{id}/default route only when the base URL has no path of its own.
     */
    @GET("/api/admin/v1/company/{id}/default")
    suspend fun intoDefaultCompany(@Path("id") id: String): BaseResponsePojo<String>

    /**
     * The id is percent-encoded into a single segment, so a slash inside it becomes %2F and cannot
     * add a segment. The reply carries a String payload.
     */
    @PUT("api/admin/v1/company/{id}/default")
    suspend fun updateDefaultCompany(@Path("id") id: String): BaseResponsePojo<String>

    /**
     * Posts the registration object as the body, and unlike the other auth endpoints here, which
     * return a bare String payload, returns a structured RegisterCompanyResponseModel.
     */
    @POST("api/auth/jwt/tokenRegisterCodeAndName")
    suspend fun registerNameCompany(@Body userNameAndType: RegisterAndCreateCompany): BaseResponsePojo<RegisterCompanyResponseModel>

    /**
     * A GET with no arguments whose payload is typed Any, so callers receive whatever structure
     * the converter builds and must not rely on a specific type.
     */
    @GET("api/auth/jwt/signOut")
    suspend fun loginout(): BaseResponsePojo<Any>

    //查询快捷筛选条件字典
    @GET("api/ranloTask/v1/shortcut/condition/dictionary")
    suspend fun getConditionInfo(): BaseResponsePojo<List<ShortcutListModel>>

    //预览文件
    @GET("/api/oss/v1/preview/file")
    suspend fun getPreviewFile(@Query("fileName") fileName: String): BaseResponsePojo<String>

    @POST("/api/admin/v1/guidance/commitProcess/{step}")
    @Multipart
    suspend fun commitProcess(
        @Path("step") step: String, @Part("step") steps: RequestBody
    ): BaseResponsePojo<GuideCurrentProcess>

    /**
     * Follows the same pattern as commitProcess. ids fills the percent-encoded {roleIds} segment,
     * and roleIds becomes a form-data part with that name. The caller must keep the two in
     * agreement. The payload is a Boolean rather than a model.
     */
    @POST("/api/admin/v1/guidance/chooseRole/{roleIds}")
    @Multipart
    suspend fun chooseRole(
        @Path("roleIds") ids: String, @Part("roleIds") roleIds: RequestBody
    ): BaseResponsePojo<Boolean>

    @GET("api/project/v1/project/categories/list")
    suspend fun getProjectCateList(): BaseResponsePojo<List<ProjectCategoriesListModel>>

    @GET("api/ranloTask/v1/workbench")
    suspend fun getViewList(): BaseResponsePojo<WorkbenchRoleModel>

    @GET("api/ranloTask/v1/workbench/role")
    suspend fun getRoleList(): BaseResponsePojo<List<WbRoleListModel>>

    /**
     * PUTs to the same workbench/role path that getRoleList reads with GET, carrying the selection
     * in an UpdateIdModel body.
     */
    @PUT("api/ranloTask/v1/workbench/role")
    suspend fun updateRoleType(@Body body: UpdateIdModel): BaseResponsePojo<Any>

    /**
     * Every parameter is non-null, so every key is always sent, even when empty. For example,
     * getCompanyProjectList("1", "2", "", "1", "20") requests
     * getCompanyProjectList?isAdmin=1&sort=2&name=&pageNum=1&pageSize=20. The keys appear in
     * parameter order, and the reply is wrapped in PageModel for paging.
     */
    @GET("api/project/v2/project/getCompanyProjectList")
    suspend fun getCompanyProjectList(
        @Query("isAdmin") isAdmin: String,
        @Query("sort") sort: String,
        @Query("name") name: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PageModel<MyProjectList>>

    /**
     * sort defaults to "1" through Kotlin's default argument, and Retrofit drops a null name from
     * the query. So getMyProject(name = null) requests getMyProjectList?sort=1, and the result is
     * a plain list, not a page.
     */
    @GET("api/project/v2/project/getMyProjectList")
    suspend fun getMyProject(
        @Query("sort") sort: String = "1",
        @Query("name") name: String?,
    ): BaseResponsePojo<List<MyProjectList>>

    /**
     * Unlike getMyProject, all three parameters are required and non-null, so an empty name is
     * still sent as name= instead of being omitted.
     */
    @GET("api/project/v2/project/getCloseProjectList")
    suspend fun getArchiveProjectList(
        @Query("isAdmin") isAdmin: String,
        @Query("sort") sort: String,
        @Query("name") name: String,
    ): BaseResponsePojo<List<MyProjectList>>

    /**
     * sort defaults to "9" and a null name is omitted. For example,
     * getProjectListByCategoriesId("7", name = null) requests
     * getProjectListByCategoriesId?categoriesId=7&sort=9.
     */
    @GET("api/project/v2/project/getProjectListByCategoriesId")
    suspend fun getProjectListByCategoriesId(
        @Query("categoriesId") categoriesId: String,
        @Query("sort") sort: String = "9",
        @Query("name") name: String?,
    ): BaseResponsePojo<List<MyProjectList>>

    /**
     * pageSize is the only query key that is sent on every call. businessType, roleType, pageNum
     * and filterIdentification are each dropped when null, so a call that passes only pageSize =
     * "20" requests work/task?pageSize=20.
     */
    @GET("api/ranloTask/v1/workbench/work/task")
    suspend fun getWorkbenchTask(
        @Query("businessType") businessType: String?,
        @Query("roleType") roleType: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
        @Query("filterIdentification") filterIdentification: String?,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    /**
     * title is non-null and is sent even when empty, while pageNum and businessType disappear from
     * the URL when null.
     */
    @GET("api/ranloTask/v1/workbench/unplanned/task")
    suspend fun getWbPlanTask(
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
        @Query("businessType") businessType: String?,
        @Query("title") title: String,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @GET("api/ranloTask/v1/workbench/follow/count")
    suspend fun getMyFollowCount(): BaseResponsePojo<WbMyFollowModel>

    /**
     * Takes the same roleType query as getTaskCount, which calls work/task/appCount, but this path
     * parses the reply into WbTaskCountModel instead of TaskCountModel.
     */
    @GET("api/ranloTask/v1/workbench/work/task/count")
    suspend fun getWbTaskCount(@Query("roleType") roleType: String): BaseResponsePojo<WbTaskCountModel>

    /**
     * A null startDate is omitted, while endDate is sent on every call. Both dates are passed
     * through as plain text, so the format is whatever the caller produces.
     */
    @GET("api/ranloTask/v1/workbench/calendar")
    suspend fun getWorkbenchSchedule(
        @Query("startDate") startDate: String?, @Query("endDate") endDate: String
    ): BaseResponsePojo<WbScheduleModel>

    @GET("api/ranloTask/v1/workbench/follow/project")
    suspend fun getWbFollowProject(
        @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<MyProjectList>>

    /**
     * Like the neighbouring follow lists, it takes an optional pageNum and a required pageSize.
     * This one is served under the ranloWeb prefix, while the project and task follow lists are
     * under ranloTask.
     */
    @GET("api/ranloWeb/v1/objectives/workbench/okr/list/care")
    suspend fun getWbFollowOkr(
        @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<TargetPojo>>

    @GET("api/ranloTask/v1/workbench/follow/task")
    suspend fun getWbFollowTask(
        @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    /**
     * Unlike getMyProject, sort has no default here, so every caller must choose one. A null name
     * is left out of the URL.
     */
    @GET("api/project/v1/project/getStarProjectList")
    suspend fun getStarProjectList(
        @Query("sort") sort: String,
        @Query("name") name: String?,
    ): BaseResponsePojo<List<MyProjectList>>

    @GET("api/ranloTask/v1/workbench/project")
    suspend fun getWbMyProject(
        @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<MyProjectList>>

    @GET("api/project/v1/project/getProjectStatisticsNum")
    suspend fun getProjectStatisticsNum(@Query("isAdmin") isAdmin: String): BaseResponsePojo<ProjectStatisticsNumModel>

    /**
     * Mixes a POST body with query parameters. The RequestProjectTaskModel is serialized as the
     * body, while projectId, pageNum and pageSize go on the URL and are each omitted when null.
     * getProcessTaskList posts the same body type to another path and requires projectId.
     */
    @POST("api/project/v1/project/task/listE")
    suspend fun getProjectTaskList(
        @Body model: RequestProjectTaskModel,
        @Query("projectId") projectId: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @GET("api/ranloTask/v1/project/milepost/workbench/list")
    suspend fun getWbProjectMilepost(): BaseResponsePojo<List<WbProjectMilePostModel>>

    /**
     * projectName is non-null, so it is sent on every call, even as projectName= when the search
     * is empty.
     */
    @GET("api/ranloTask/v1/project/milepost/workbench/project/page/list")
    suspend fun getWbProjectList(
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
        @Query("projectName") projectName: String,
    ): BaseResponsePojo<PageModel<WbProjectMilePostModel>>

    /**
     * deleteWbProjectMilepost and deleteProject2Wb POST to the same workbench/delete path with the
     * same UpdateIdModel body type, so for equal arguments they produce identical requests.
     */
    @POST("api/ranloTask/v1/project/milepost/workbench/delete")
    suspend fun deleteWbProjectMilepost(@Body model: UpdateIdModel): BaseResponsePojo<Any>

    /**
     * The Int paging values and dynamicType are written as decimal text. For example, pageNum 1,
     * pageSize 20 and dynamicType 0 give
     * pageNum=1&pageSize=20&projectMilepostId=...&dynamicType=0.
     */
    @GET("api/ranloTask/v1/project/milepost/dynamic/page/list")
    suspend fun getProjectMilepostDynamic(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectMilepostId") projectMilepostId: String,
        @Query("dynamicType") dynamicType: Int,
    ): BaseResponsePojo<PageModel<MilePostCommentItem>>


    /**
     * The list of ids is itself the body, serialized by the converter as a list rather than
     * wrapped in an object. An empty list is still sent.
     */
    @POST("api/ranloTask/v1/project/milepost/workbench/save")
    suspend fun addProject2Wb(@Body idList: List<String>): BaseResponsePojo<Any>

    /**
     * Builds the same request as deleteWbProjectMilepost, so either method can be used for the
     * same removal.
     */
    @POST("api/ranloTask/v1/project/milepost/workbench/delete")
    suspend fun deleteProject2Wb(@Body model: UpdateIdModel): BaseResponsePojo<Any>

    @GET("api/ranloWeb/v1/dictionary/write/rule")
    suspend fun getOkrRule(@Query("businessType") businessType: String): BaseResponsePojo<List<OkrWriteRuleModel>>

    @GET("/api/ranloWeb/v1/dictionary/list/role")
    suspend fun getFunctionRoleList(): BaseResponsePojo<List<RoleInfo>>

    /**
     * Posts the IgnoreRuleRequestModel body to a path under objectives, while getOkrRule reads the
     * rules from the dictionary path with a businessType query.
     */
    @POST("api/ranloWeb/v1/objectives/write/rule/ignore")
    suspend fun ignoreOkrRule(@Body model: IgnoreRuleRequestModel): BaseResponsePojo<Any>

    /**
     * The query keeps roleType as a required String, and the count arrives in TaskCountModel.
     */
    @GET("api/ranloTask/v1/workbench/work/task/appCount")
    suspend fun getTaskCount(@Query("roleType") roleType: String): BaseResponsePojo<TaskCountModel>

    /**
     * A GET with no parameters and a leading slash, so it resolves from the host root. Its payload
     * is untyped.
     */
    @GET("/api/ranloTask/v1/task/defaultTask")
    suspend fun jumpGuideoperation(): BaseResponsePojo<Any>

    /**
     * The Kotlin parameter id is sent under the query key krId.
     */
    @GET("api/ranloWeb/v1/keyresults/distribution")
    suspend fun getKeyResultsDistribution(@Query("krId") id: String): BaseResponsePojo<KeyResultsDistribution>

    /**
     * id fills the {objId} path segment and keyId goes on the query. For example,
     * getHisProgress("5", "9") requests keyresults/progress/5?keyId=9, and the reply is a mutable
     * list of progress entries.
     */
    @GET("api/ranloWeb/v1/keyresults/progress/{objId}")
    suspend fun getHisProgress(
        @Path("objId") id: String, @Query("keyId") keyId: String
    ): BaseResponsePojo<MutableList<HisProgressPojo>>

    /**
     * Posts a SaveSharer body, while updateShareUser writes sharers through
     * objectives/shareuser/{objId} with a ShareUserRequestModel. The two take different models.
     */
    @POST("api/ranloWeb/v1/objectives/shared/user/save")
    suspend fun saveSharer(@Body model: SaveSharer): BaseResponsePojo<Any>


    /**
     * Reads objectives/shareuser/{id} with GET; updateShareUser POSTs to the same path pattern.
     */
    @GET("api/ranloWeb/v1/objectives/shareuser/{id}")
    suspend fun getShareUser(@Path("id") id: String): BaseResponsePojo<List<SharedTargetPojo>>

    @DELETE("api/ranloTask/v1/task/follow/delFollow/{id}")
    suspend fun deleTaskFollow(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * targetId is sent under the query key objId, and the three Int values are written as decimal
     * text. All five keys are sent on every call, because none of the parameters is nullable.
     */
    @GET("api/ranloWeb/v1/objectives/shared/user/dynamic/list")
    suspend fun getOkrSharerDynamic(
        @Query("objId") targetId: String,
        @Query("userId") userId: String,
        @Query("businessType") businessType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponsePojo<SharerDynamic>

    // 获取角色评分字典
    @GET("api/admin/v1/user/satisfaction/dictionary")
    suspend fun getSatisfactionDictionary(@Query("sourceLabel") sourceLabel: Int): BaseResponsePojo<MutableList<SatisfactionDicModel>>

    // 保存角色评分
    @POST("api/admin/v1/user/satisfaction/save")
    suspend fun saveSatisfactionModel(@Body model: SaveSatisfactionModel): BaseResponsePojo<SaveSatisfactionModel>

    /**
     * Both queries are dropped when null, so with two nulls the request is the bare path. The
     * payload itself is declared nullable, so callers must handle a missing list as well as an
     * empty one.
     */
    @GET("api/ranloWeb/v1/objectives/have/shared/list")
    suspend fun getSharedOkrList(
        @Query("cycleInfoId") cycleInfoId: String?, @Query("userId") userId: String?
    ): BaseResponsePojo<MutableList<TargetPojo>?>

    /**
     * businessType defaults to null, so a call with no arguments sends no query at all. Passing a
     * value adds businessType=....
     */
    @GET("api/admin/v1/approval/process/red/count")
    suspend fun getApproveListNo(@Query("businessType") businessType: String? = null): BaseResponsePojo<ApproveListNoModel>

    /**
     * The leading slash makes this path resolve from the host root, unlike most ranloWeb calls
     * here.
     */
    @POST("/api/ranloWeb/v1/setcycle/addCycle/first")
    suspend fun addCycleFirst(@Body cyclesubmitdata: CycleSubmitData): BaseResponsePojo<Any>

    /**
     * Two methods share the name getObjList. Kotlin picks between them by argument list, and
     * Retrofit keys each on its own Method, so they never collide. This one puts the user id in
     * the path and requires cycleInfoId.
     */
    @GET("api/ranloWeb/v2/objectives/user/{userId}")
    suspend fun getObjList(
        @Path("userId") id: String,
        @Query("cycleInfoId") cycleInfoId: String,
    ): BaseResponsePojo<MutableList<TargetPojo>>


    /**
     * The four Int values and cycleInfoId are sent on every call, while businessId, statusStr and
     * labelTypeStr are omitted when null. The reply is paged, unlike the other getObjList
     * overload, which returns a plain list.
     */
    @GET("api/ranloWeb/v2/objectives/list/condition/menu")
    suspend fun getObjList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("businessType") businessType: Int,
        @Query("cycleInfoId") cycleInfoId: String,
        @Query("businessId") businessId: String?,
        @Query("orderType") orderType: Int,
        @Query("statusStr") statusStr: String?,
        @Query("labelTypeStr") labelTypeStr: String?,
    ): BaseResponsePojo<PageModel<TargetPojo>>

    @GET("api/ranloWeb/v2/objectives/{id}")
    suspend fun getObjDetails(@Path("id") id: String): BaseResponsePojo<TargetPojo>

    /**
     * parentIdList is a single String, so several ids must already be joined into one value by the
     * caller. Retrofit sends it as one parameter.
     */
    @GET("/api/ranloWeb/v1/dictionary/obj/template")
    suspend fun getTargettemplate(@Query("parentIdList") parentIdList: String): BaseResponsePojo<TargetAndOkr>

    /**
     * The cycle id is a path segment. pageNum and pageSize are dropped when null.
     */
    @GET("api/ranloWeb/v2/objectives/collaborator/cycle/{cycleInfoId}")
    suspend fun getInviteAlignList(
        @Path("cycleInfoId") id: String,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String?,
    ): BaseResponsePojo<PageModel<InvitaionAlignModel>>

    /**
     * The cycle id goes in the path here, while getRelatedKrList2 sends it as a query with an
     * optional title and returns RelatedOrk items instead.
     */
    @GET("api/ranloWeb/v1/objectives/cycle/{cycleInfoId}")
    suspend fun getRelatedKrList(@Path("cycleInfoId") cycleInfoId: String): BaseResponsePojo<List<RelatedKrItem>>

    /**
     * userSearch is sent under the key searchString. cycleInfoId and objId are optional and
     * dropped when null, but the search text is sent on every call.
     */
    @GET("api/ranloWeb/v1/objectives/search/align")
    suspend fun getAlignList(
        @Query("searchString") userSearch: String,
        @Query("cycleInfoId") cycleInfoId: String?,
        @Query("objId") objId: String?
    ): BaseResponsePojo<List<AlignInfoModel>>

    /**
     * A null title is omitted, which leaves only cycleInfoId on the query.
     */
    @GET("/api/ranloWeb/v2/objectives/keyresults/obj/title")
    suspend fun getRelatedKrList2(
        @Query("cycleInfoId") cycleInfoId: String,
        @Query("title") title: String?
    ): BaseResponsePojo<List<RelatedOrk>>

    @DELETE("/api/ranloTask/v1/task/deleteKr/{id}")
    suspend fun deleteRelatedInfo(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * Sends the ModifyKrRequestModel as the PUT body to the project task path and returns a String
     * payload.
     */
    @PUT("api/project/v1/project/task")
    suspend fun updateRelatedKr(@Body model: ModifyKrRequestModel): BaseResponsePojo<String>

    @GET("api/ranloTask/v1/task/getTaskListByFollowUserE")
    suspend fun getTaskListByFollowUser(
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    /**
     * The filters travel in the RequestTodoTaskModel body, and paging travels on the query. Both
     * paging values are required here.
     */
    @POST("api/ranloTask/v1/task/getTodoTaskListE")
    suspend fun getTodoTaskList(
        @Body model: RequestTodoTaskModel,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    /**
     * objId, keyId, dateSort and pageSize are sent on every call. roleType, taskStatus and pageNum
     * are dropped when null, so unset filters leave the URL instead of being sent empty.
     */
    @GET("api/ranloTask/v1/task/getTaskListByKeyIdE")
    suspend fun getKrTaskList(
        @Query("objId") objId: String,
        @Query("keyId") keyId: String,
        @Query("dateSort") dateSort: String,
        @Query("roleType") roleType: String?,
        @Query("taskStatus") taskStatus: String?,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @PUT("api/ranloWeb/v1/objectives/resource/status")
    suspend fun setFileDownloadStatus(@Body bean: FileStatus): BaseResponsePojo<Any>

    /**
     * Uses PUT rather than DELETE, with objId in the path and a list of FileStatus objects as the
     * body. An empty list is still serialized and sent.
     */
    @PUT("api/ranloWeb/v1/objectives/resource/delete/{objId}")
    suspend fun deleteTargetFile(
        @Path("objId") objId: String, @Body idList: List<FileStatus>
    ): BaseResponsePojo<Any>

    @PUT("api/ranloWeb/v1/keyresults/update/score")
    suspend fun updateOkrScore(@Body model: UpdateScore): BaseResponsePojo<Any>

    /**
     * objId fills the path and the ShareUserRequestModel is the body. This is a POST to the same
     * path pattern that getShareUser reads.
     */
    @POST("api/ranloWeb/v1/objectives/shareuser/{objId}")
    suspend fun updateShareUser(
        @Path("objId") objId: String, @Body body: ShareUserRequestModel
    ): BaseResponsePojo<Any>

    /**
     * setFileTopStatus and setFileDownloadStatus both PUT a small model to sibling resource paths,
     * one ending in type and one in status.
     */
    @PUT("api/ranloWeb/v1/objectives/resource/type")
    suspend fun setFileTopStatus(@Body bean: FileType): BaseResponsePojo<Any>

    /**
     * All three queries are required. The start and end times are passed through as text in
     * whatever format the caller uses.
     */
    @GET("api/ranloWeb/v1/summarize/statistics/rule/info")
    suspend fun getTeamStatisticsDetail(
        @Query("id") id: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String
    ): BaseResponsePojo<TeamStatisticsDetail>

    @GET("api/ranloWeb/v1/summarize/statistics/rule/admin/list")
    suspend fun getTeamStatisticsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponsePojo<SummaryStatisticsInfo>

    @DELETE("api/ranloWeb/v1/summarize/statistics/rule/{id}")
    suspend fun deleteTeamStatistics(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * Reuses the UpdateIsShare body type that updateIsShare sends for objectives, but targets the
     * task's {id}/share path.
     */
    @PUT("api/ranloTask/v1/task/{id}/share")
    suspend fun updateTaskShare(
        @Path("id") taskId: String,
        @Body model: UpdateIsShare
    ): BaseResponsePojo<String>

    /**
     * A null taskId is omitted from the URL, while hourType is always sent as decimal text.
     */
    @GET("api/ranloTask/v1/keyresults/task/working/hours/info/list")
    suspend fun getWorkTimeDetails(
        @Query("taskId") taskId: String?, @Query("hourType") hourType: Int
    ): BaseResponsePojo<List<WorkTimeModel>>

    @GET("api/ranloTask/v1/keyresults/task/working/hours/info/list/total")
    suspend fun getWorkTimeTotal(@Query("taskId") taskId: String?): BaseResponsePojo<TaskWorkingHoursStatistics>

    /**
     * Posts an UpdateWorkTimeModel to save. updateWorkTimeRecord posts the same type to update,
     * and both return the stored WorkTimeModel.
     */
    @POST("api/ranloTask/v1/keyresults/task/working/hours/info/save")
    suspend fun addWorkTimeRecord(@Body model: UpdateWorkTimeModel): BaseResponsePojo<WorkTimeModel>

    @POST("api/ranloTask/v1/keyresults/task/working/hours/info/update")
    suspend fun updateWorkTimeRecord(@Body model: UpdateWorkTimeModel): BaseResponsePojo<WorkTimeModel>

    @GET("api/ranloTask/v1/keyresults/task/working/hours/info/task/allUser")
    suspend fun getWorkTimeUser(@Query("taskId") taskId: String?): BaseResponsePojo<List<ChargeUser>>

    /**
     * Deletion is a POST whose body is a CreateTaskResult, not a DELETE with a path id.
     */
    @POST("api/ranloTask/v1/keyresults/task/working/hours/info/delete")
    suspend fun deleteWorkTimeRecord(@Body model: CreateTaskResult): BaseResponsePojo<Any>

    /**
     * This method, getProjAnalysisDataTo and getProjTaskWorkHours send the same GET with identical
     * parameters. Only the declared payload differs, so the converter maps the same reply into
     * ProjectStatisticalAnalysis here.
     */
    @GET("api/analysis/v1/project/condition/view")
    suspend fun getProjAnalysisData(
        @Query("id") id: String,
        @Query("identification") identification: String,
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("projectId") projectId: String,
    ): BaseResponsePojo<ProjectStatisticalAnalysis>

    /**
     * Same request as getProjAnalysisData, but the reply is parsed into
     * ProjectStatisticalAnalysisData.
     */
    @GET("api/analysis/v1/project/condition/view")
    suspend fun getProjAnalysisDataTo(
        @Query("id") id: String,
        @Query("identification") identification: String,
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("projectId") projectId: String,
    ): BaseResponsePojo<ProjectStatisticalAnalysisData>

    /**
     * Same request again, with the reply parsed into PSAWorkHour. Each caller chooses the shape it
     * reads by choosing the method.
     */
    @GET("api/analysis/v1/project/condition/view")
    suspend fun getProjTaskWorkHours(
        @Query("id") id: String,
        @Query("identification") identification: String,
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("projectId") projectId: String,
    ): BaseResponsePojo<PSAWorkHour>

    /**
     * This and getCompanyAnalysisData post the same AnalysisCompanyModel to report/company/view,
     * and only the payload type differs. getWbOverviewContent targets the same path with a
     * trailing slash and a different body type.
     */
    @POST("api/analysis/v1/report/company/view")
    suspend fun getProjCompanyAnalysisDataTo(@Body model: AnalysisCompanyModel): BaseResponsePojo<ProjectStatisticalAnalysisData>

    @GET("api/analysis/v1/report/company/list")
    suspend fun getCompanyAnalysisReportList(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String
    ): BaseResponsePojo<List<TaskAnalysisList>>

    /**
     * Shares its request shape with getProjCompanyAnalysisDataTo, but the reply is read as
     * StatisticalAnalysisData.
     */
    @POST("api/analysis/v1/report/company/view")
    suspend fun getCompanyAnalysisData(@Body model: AnalysisCompanyModel): BaseResponsePojo<StatisticalAnalysisData>

    /**
     * getDepartmentAnalysisDataTo and getDepartmentAnalysisData repeat the company pair's pattern
     * on report/department/view: one body type, two payload types.
     */
    @POST("api/analysis/v1/report/department/view")
    suspend fun getDepartmentAnalysisDataTo(@Body model: AnalysisCompanyModel): BaseResponsePojo<ProjectStatisticalAnalysisData>

    @POST("api/analysis/v1/report/department/view")
    suspend fun getDepartmentAnalysisData(@Body model: AnalysisCompanyModel): BaseResponsePojo<StatisticalAnalysisData>

    @GET("api/analysis/v1/report/department/list")
    suspend fun getDepartmentAnalysisReportList(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String
    ): BaseResponsePojo<List<TaskAnalysisList>>

    /**
     * The company, department and project-person report lists all take userId and companyId as
     * required queries and return TaskAnalysisList items.
     */
    @GET("api/analysis/v1/project/person/listAll")
    suspend fun getAnalysisReportList(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String
    ): BaseResponsePojo<List<TaskAnalysisList>>

    @GET("api/ranloTask/v1/task/common/field/dictionary")
    suspend fun getCommonTaskField(): BaseResponsePojo<Any>

    /**
     * Reads from notify/v1/setnotify/list, while updatePushSettle writes to
     * notify/setNotify/update. The two paths differ in version segment and letter case, so they
     * are separate URLs.
     */
    @GET("api/notify/v1/setnotify/list")
    suspend fun getPushSettle(): BaseResponsePojo<List<PushRows>>

    /**
     * postLaudZan uses PUT and deleteLaudZan uses DELETE on the same laud/{objId} path, so the
     * verb alone decides which action the request is.
     */
    @PUT("api/ranloWeb/v1/objectives/laud/{objId}")
    suspend fun postLaudZan(@Path("objId") id: String): BaseResponsePojo<Any>

    @DELETE("api/ranloWeb/v1/objectives/laud/{objId}")
    suspend fun deleteLaudZan(@Path("objId") id: String): BaseResponsePojo<Any>

    @POST("api/notify/setNotify/update")
    suspend fun updatePushSettle(@Body model: UpdatePushModel): BaseResponsePojo<String>

    @POST("api/ranloTask/v1/task/comment")
    suspend fun addTaskComments(@Body model: AddTaskCommentRequestModel): BaseResponsePojo<Any>

    /**
     * The leading slash makes this path resolve from the host root, while addTaskComments and
     * getTaskComments use base-relative paths.
     */
    @DELETE("/api/ranloTask/v1/task/comment/{id}")
    suspend fun deleteTaskComment(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * The path keeps its trailing slash, and the keys follow parameter order. For example,
     * getTaskComments("3", "1", "10", "2") requests
     * task/comment/?id=3&type=1&pageSize=10&pageNum=2. Null paging values drop out.
     */
    @GET("api/ranloTask/v1/task/comment/")
    suspend fun getTaskComments(
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("pageSize") pageSize: String?,
        @Query("pageNum") pageNum: String?,
    ): BaseResponsePojo<TaskCommentModel>

    /**
     * addTaskRemind POSTs and updateTaskRemind PUTs the same AddTaskRemindRequestModel to
     * remindfeedbackdate/ with its trailing slash. deleteTaskRemind appends an id without that
     * slash.
     */
    @POST("api/ranloTask/v1/task/remindfeedbackdate/")
    suspend fun addTaskRemind(@Body model: AddTaskRemindRequestModel): BaseResponsePojo<RemindDateModel>

    /**
     * The three Int values are always sent, while the five optional filters default to null and
     * are omitted unless given. For example, getTaskApproveList(1, 20, 2) requests
     * data/page/list?pageNum=1&pageSize=20&userRole=2.
     */
    @GET("api/ranloTask/v1/task/process/data/page/list")
    suspend fun getTaskApproveList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userRole") userRole: Int,
        @Query("cycleInfoIdStr") cycleInfoIdStr: String? = null,
        @Query("businessTypeStr") businessTypeStr: String? = null,
        @Query("userIdListStr") userIdListStr: String? = null,
        @Query("launchDate") launchDate: String? = null,
        @Query("approvalDate") approvalDate: String? = null,
    ): BaseResponsePojo<PageModel<ApproveListModel>>

    /**
     * Has the same parameter list and defaults as getTaskApproveList, but under the objectives
     * prefix. The same filter values therefore produce parallel requests for the two approval
     * lists.
     */
    @GET("api/ranloWeb/v1/objectives/process/data/page/list")
    suspend fun getObjectivesApproveList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userRole") userRole: Int,
        @Query("cycleInfoIdStr") cycleInfoIdStr: String? = null,
        @Query("businessTypeStr") businessTypeStr: String? = null,
        @Query("userIdListStr") userIdListStr: String? = null,
        @Query("launchDate") launchDate: String? = null,
        @Query("approvalDate") approvalDate: String? = null,
    ): BaseResponsePojo<PageModel<ApproveListModel>>

    @DELETE("api/ranloTask/v1/task/{id}")
    suspend fun deleteTask(@Path("id") id: String): BaseResponsePojo<String>

    /**
     * The cycle resource uses PUT here to update, POST in addTaskCycle to create, and DELETE with
     * an id in deleteTaskCycle. All three return an AddTaskCycleModel payload.
     */
    @PUT("api/ranloTask/v1/task/cycle")
    suspend fun updateTaskCycle(@Body model: AddTaskCycleModel): BaseResponsePojo<AddTaskCycleModel>

    /**
     * id fills the path, and the UpdateTaskLeaderUser object is serialized as the body.
     */
    @PUT("api/ranloTask/v1/task/leader/{id}")
    suspend fun updateTaskLeader(
        @Path("id") id: String,
        @Body model: UpdateTaskLeaderUser
    ): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/task/cycle")
    suspend fun addTaskCycle(@Body model: AddTaskCycleModel): BaseResponsePojo<AddTaskCycleModel>

    @DELETE("api/ranloTask/v1/task/cycle/{id}")
    suspend fun deleteTaskCycle(@Path("id") id: String): BaseResponsePojo<AddTaskCycleModel>

    /**
     * DELETE with both a path segment and a query. For example, deleteTaskDate("42", 1) requests
     * DELETE task/42/date?type=1.
     */
    @DELETE("api/ranloTask/v1/task/{id}/date")
    suspend fun deleteTaskDate(
        @Path("id") taskId: String, @Query("type") type: Int
    ): BaseResponsePojo<String>

    /**
     * taskId fills the {id} segment. The title, description, date and charge-user updates that
     * follow use the same path-plus-body shape, each on its own sub-path.
     */
    @PUT("api/ranloTask/v1/task/{id}/title")
    suspend fun updateTaskTitle(
        @Path("id") taskId: String, @Body title: UpdateTaskTitle
    ): BaseResponsePojo<Any>

    @PUT("api/ranloTask/v1/task/{id}/information")
    suspend fun updateTaskInformation(
        @Path("id") taskId: String,
        @Body information: UpdateTaskDesc
    ): BaseResponsePojo<Any>

    /**
     * PUT on task/{id}/date with an UpdateTaskDate body; deleteTaskDate removes a date from the
     * same path with DELETE and a type query.
     */
    @PUT("api/ranloTask/v1/task/{id}/date")
    suspend fun updateTaskDate(
        @Path("id") taskId: String,
        @Body updateTaskDate: UpdateTaskDate
    ): BaseResponsePojo<String>

    @PUT("api/ranloTask/v1/task/{id}/chargeuser")
    suspend fun updateTaskChargeUser(
        @Path("id") taskId: String, @Body originatorId: UpdateTaskChargeUser
    ): BaseResponsePojo<Any>

    @POST("api/project/v1/project/resources")
    suspend fun uploadResources(@Body model: AddResources): BaseResponsePojo<Any>

    /**
     * A null projectId is omitted, so the request becomes the bare user/list path.
     */
    @GET("api/project/v1/project/user/list")
    suspend fun getProjectMembers(@Query("projectId") projectId: String?): BaseResponsePojo<List<ProjectUser>>

    @GET("api/ranloTask/v1/project/field/dictionary/{id}")
    suspend fun getProjectTaskField(@Path("id") id: String): BaseResponsePojo<TaskFieldDictionary>

    @PUT("api/ranloTask/v1/task/label/update")
    suspend fun updateTaskLabel(@Body model: UpdateLabelModel): BaseResponsePojo<Any>

    @PUT("api/ranloTask/v1/task/priority/update")
    suspend fun updateTaskPriority(@Body model: UpdatePriorityModel): BaseResponsePojo<Any>

    /**
     * Sends the new status as an UpdateTaskStatus body on the task's {id}/status path.
     */
    @PUT("api/ranloTask/v1/task/{id}/status")
    suspend fun updateTaskStatus(
        @Path("id") taskId: String, @Body status: UpdateTaskStatus
    ): BaseResponsePojo<Any>

    @PUT("api/ranloTask/v1/task/follow/task")
    suspend fun updateFollowTask(@Body model: FollowTaskModel): BaseResponsePojo<Any>

    @DELETE("api/ranloWeb/v1/cycleinfouser/delete/{cycleInfoUserId}")
    suspend fun deleteCycleMember(@Path("cycleInfoUserId") cycleInfoUserId: String): BaseResponsePojo<Any>

    /**
     * Uses the v2 field path, while the label and priority updates above use v1 paths with their
     * own body models.
     */
    @PUT("api/ranloTask/v2/task/field/update")
    suspend fun updateFieldValue(@Body model: UpdateFieldValueModel): BaseResponsePojo<Any>

    /**
     * The payload is a bare Int rather than a model.
     */
    @GET("/api/ranloTask/v1/project/ganttchart/relation/task/{id}")
    suspend fun getGanChartNum(@Path("id") taskId: String): BaseResponsePojo<Int>

    /**
     * cycleInfoId fills the path. userName is always sent, even as userName=, and departId is
     * dropped when null.
     */
    @GET("api/ranloWeb/v1/cycleinfouser/{cycleInfoId}")
    suspend fun getCycleUserInfo(
        @Path("cycleInfoId") cycleInfoId: String, @Query("userName") userName: String, @Query("departId") departId: String?
    ): BaseResponsePojo<ContactsItemModel>

    @GET("api/ranloWeb/v1/cycleinfouser/cycle/{cycleInfoId}")
    suspend fun getCycleUsers(@Path("cycleInfoId") cycleInfoId: String): BaseResponsePojo<List<EmployeeListItem>>

    /**
     * scheduleId rides on the query while the member list is the POST body, so both must describe
     * the same schedule.
     */
    @POST("/api/schedule/v1/schedule/user")
    suspend fun addScheduleMembers(
        @Query("scheduleId") scheduleId: String, @Body model: List<ScheduleUserInfo>
    ): BaseResponsePojo<Any>

    @GET("api/project/v1/project/{id}")
    suspend fun getOverView(@Path("id") id: String): BaseResponsePojo<OverviewModel>

    /**
     * updateOverView and updateProjectInfo both PUT to project/{id} but serialize different body
     * types. Which fields reach the server depends on the method chosen.
     */
    @PUT("api/project/v1/project/{id}")
    suspend fun updateOverView(
        @Path("id") id: String, @Body model: UpdateOverviewModel
    ): BaseResponsePojo<Any>

    /**
     * Sends a full OverviewModel, the same type getOverView returns, so a fetched model can be
     * edited and sent back.
     */
    @PUT("api/project/v1/project/{id}")
    suspend fun updateProjectInfo(
        @Path("id") id: String, @Body model: OverviewModel
    ): BaseResponsePojo<Any>

    /**
     * targetID fills the {objId} segment, and the weights travel in the UpdateWPRequestModel body.
     */
    @PUT("api/ranloWeb/v1/keyresults/{objId}/weight")
    suspend fun updateWeight(
        @Path("objId") targetID: String, @Body weightBodies: UpdateWPRequestModel
    ): BaseResponsePojo<Any>

    @PUT("api/project/v1/project/quit/{id}")
    suspend fun quitProjectMember(@Path("id") id: String): BaseResponsePojo<Any>

    @DELETE("api/project/v1/project/user/{id}")
    suspend fun deleteProjectMember(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * Two overloads named createProject exist. This one posts CreateProject to project/add, while
     * the other posts CreateModelProject to template/{id}. Both return CreateProjectResponse.
     */
    @POST("api/project/v1/project/add")
    suspend fun createProject(@Body model: CreateProject): BaseResponsePojo<CreateProjectResponse>

    /**
     * The v1 and v2 tree calls take the same optional parentId, dropped when null, but return a
     * list and a single DepartmentInfo respectively.
     */
    @GET("api/admin/v1/depart/tree/list")
    suspend fun getDepartTree(@Query("parentId") parentId: String?): BaseResponsePojo<List<DepartmentTreeModel>>

    @GET("api/admin/v2/depart/tree/list")
    suspend fun getDepartTreeV2(@Query("parentId") parentId: String?): BaseResponsePojo<DepartmentInfo>

    @GET("api/admin/v1/depart/tree/{id}")
    suspend fun getDepartmentStatistical(@Path("id") id: String): BaseResponsePojo<List<DepartmentListItem>>

    /**
     * pageSize is required. pageNum, type and sortField are each dropped when null.
     */
    @GET("api/ranloTask/v1/task/todo")
    suspend fun getTempTaskList(
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
        @Query("type") type: String?,
        @Query("sortField") sortField: String?,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    /**
     * pageSize defaults to "10" through Kotlin and status is always sent. For example,
     * getNotifyList("0", "1") requests notify/list?status=0&pageNum=1&pageSize=10.
     */
    @GET("/api/notify/v1/notify/list")
    suspend fun getNotifyList(
        @Query("status") status: String, @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String = "10"
    ): BaseResponsePojo<NoticeItemModel>

    @GET("api/notify/v1/notify/noreadcount")
    suspend fun getUnreadCount(): BaseResponsePojo<Int>

    /**
     * A PUT with no body or parameters, so Retrofit sends an empty body.
     */
    @PUT("/api/notify/v1/notify/noread")
    suspend fun setAllReaded(): BaseResponsePojo<Any>

    @DELETE("api/notify/v1/notify/delete/{id}")
    suspend fun deleNotice(@Path("id") id: String?): BaseResponsePojo<String>

    /**
     * A DELETE with no parameters on the readall path, resolved from the host root.
     */
    @DELETE("/api/notify/v1/notify/readall")
    suspend fun deleteReaded(): BaseResponsePojo<Any>

    @PUT("api/notify/v1/notify/{id}/read")
    suspend fun setNoticeReaded(@Path("id") id: String): BaseResponsePojo<String>

    /**
     * cancelFollowed and followCare post the same FollowModel type to care/delete and care/save.
     * The path alone selects the action.
     */
    @POST("/api/ranloWeb/v1/cycle/info/user/care/delete")
    suspend fun cancelFollowed(@Body model: FollowModel): BaseResponsePojo<Any>

    @POST("/api/ranloWeb/v1/cycle/info/user/care/save")
    suspend fun followCare(@Body model: FollowModel): BaseResponsePojo<Any>

    /**
     * Like deleNotice, the nullable path value must be non-null at call time, or Retrofit throws
     * before sending.
     */
    @GET("api/ranloWeb/v1/cycle/info/user/care/list/{cycleInfoId}")
    suspend fun getFollowedUsers(
        @Path("cycleInfoId") cycleInfoId: String?
    ): BaseResponsePojo<List<FollowedMembers>>

    @GET("api/ranloTask/v1/task/follow/getFollowPageList")
    suspend fun getFollowPageList(
        @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<TaskFollowedMembers>>

    /**
     * The body is a bare list of AddTaskFollowedModel, so several follow entries go out in one
     * request.
     */
    @POST("api/ranloTask/v1/task/follow/addFollowList")
    suspend fun addFollowList(@Body model: List<AddTaskFollowedModel>): BaseResponsePojo<Any>

    /**
     * Returns the saved ConclusionDetailsModel, the same type getConclusionDetails reads.
     */
    @POST("/api/ranloWeb/v2/summarize/save")
    suspend fun saveConclusion(@Body model: AddConclusionModel): BaseResponsePojo<ConclusionDetailsModel>

    /**
     * Uses PUT on withdraw/{id} rather than DELETE, which deleteConclusion uses on the plain {id}
     * path.
     */
    @PUT("/api/ranloWeb/v1/summarize/withdraw/{id}")
    suspend fun cancelConclusion(@Path("id") id: String): BaseResponsePojo<Any>

    @DELETE("/api/ranloWeb/v1/summarize/{id}")
    suspend fun deleteConclusion(@Path("id") id: String): BaseResponsePojo<Any>

    @GET("api/ranloWeb/v1/summarize/info/{id}")
    suspend fun getConclusionDetails(@Path("id") id: String): BaseResponsePojo<ConclusionDetailsModel>

    /**
     * Two getConclusionList overloads exist. Here the role argument is sent as createUserId, with
     * both paging values always present.
     */
    @GET("/api/ranloWeb/v1/summarize/page/list/user")
    suspend fun getConclusionList(
        @Query("createUserId") role: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponsePojo<ConclusionListItem>

    /**
     * Here role is sent as summarizeType instead, and a null readStatus is omitted. Passing the
     * same role string to each overload therefore fills different keys.
     */
    @GET("api/ranloWeb/v1/summarize/page/list")
    suspend fun getConclusionList(
        @Query("readStatus") readStatus: Int?,
        @Query("summarizeType") role: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponsePojo<ConclusionListItem>

    @GET("api/ranloWeb/v1/summarize/comment/page/list")
    suspend fun getConclusionComments(
        @Query("summarizeId") summarizeId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponsePojo<ConclusionList>

    @POST("api/ranloWeb/v1/summarize/comment/save")
    suspend fun commitComment(@Body model: ConclusionCommentModel): BaseResponsePojo<Any>

    @DELETE("api/ranloWeb/v1/summarize/comment/{id}")
    suspend fun deleteConclusionComment(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * Both queries are optional, so with two nulls the request is the bare custom/template path.
     */
    @GET("api/ranloWeb/v1/summarize/custom/template")
    suspend fun getConclusionModuleDetails(
        @Query("summarizeId") summarizeId: String?,
        @Query("templateId") templateId: String?,
    ): BaseResponsePojo<ConclusionMouldDetailsModel>

    @POST("api/ranloWeb/v1/objectives/dynamic/save")
    suspend fun commentObj(@Body model: ObjCommentRequestModel): BaseResponsePojo<Any>

    /**
     * All four values are required. type and the paging values are written as decimal text.
     */
    @GET("api/ranloWeb/v2/objectives/dynamic/list/page")
    suspend fun getObjCommentList(
        @Query("objId") objId: String,
        @Query("type") type: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponsePojo<ObjCommentModel>

    @POST("api/ranloWeb/v1/keyresults/progress/comment/{progressId}")
    suspend fun sendProgressReply(
        @Path("progressId") id: String?,
        @Body msgPojo: SendHisMsgPojo,
    ): BaseResponsePojo<Any>

    @GET("api/ranloWeb/v2/objectives/{id}/child-align2")
    suspend fun getChildAlignList(@Path("id") objId: String): BaseResponsePojo<AlignMyPojo>

    /**
     * careObj and uncareObj post the same CareObjModel type to care and unCare. Only the path
     * differs.
     */
    @POST("api/ranloWeb/v1/objectives/care")
    suspend fun careObj(@Body model: CareObjModel): BaseResponsePojo<Any>

    /**
     * targetId is sent as automationBusinessId and is dropped when null. label is always sent as
     * automationBusinessType.
     */
    @GET("api/ranloWeb/v2/keyresults/progress/automation/relation")
    suspend fun getAutomationProgress(@Query("automationBusinessId") targetId: String?, @Query("automationBusinessType") label: Int): BaseResponsePojo<IntelligentPropulsionModel>

    @POST("api/ranloWeb/v1/objectives/unCare")
    suspend fun uncareObj(@Body model: CareObjModel): BaseResponsePojo<Any>

    /**
     * Targets the same choice/list path as getConclusionMouldList, which adds an optional name
     * query. With name null, the two produce the same request.
     */
    @GET("api/ranloWeb/v1/summarize/custom/template/choice/list")
    suspend fun getTemplateList(@Query("isAdmin") isAdmin: Int): BaseResponsePojo<TemplateModel>

    @POST("api/ranloTask/v2/task/addE")
    suspend fun addTask(@Body model: AddTaskRequestModel): BaseResponsePojo<CreateTaskResult>

    /**
     * Paging goes on the query and the filter model is the POST body. pageNum is dropped when
     * null.
     */
    @POST("api/ranloTask/v1/shortcut/task/getAllTaskByShortcutFilter")
    suspend fun getShortcutTaskList(
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
        @Body model: RequestTaskListModel,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @GET("api/ranloTask/v1/shortcut/group/shortcutGroupDictionary")
    suspend fun getShortcutGroupDictionary(): BaseResponsePojo<MutableList<ShortcutGroupDictionaryModel>>

    /**
     * identification is a query value and the RequestTaskGroupModel is the body. The reply is a
     * mutable list of groups.
     */
    @POST("api/ranloTask/v1/shortcut/group/getGroupDetailByGroupIdentification")
    suspend fun getGroupDetails(
        @Query("identification") identification: String, @Body model: RequestTaskGroupModel
    ): BaseResponsePojo<MutableList<TaskGroupListModel>>

    /**
     * createOkr and createFirstOkr post to the same v2 objectives path with different body
     * classes, so the serialized fields depend on which one is called. Both return a String
     * payload.
     */
    @POST("api/ranloWeb/v2/objectives")
    suspend fun createOkr(@Body model: AddTargetPojo): BaseResponsePojo<String>

    @POST("api/ranloWeb/v2/objectives")
    suspend fun createFirstOkr(@Body model: TargetCreateBean): BaseResponsePojo<String>

    @GET("/api/project/v1/project/process/list")
    suspend fun getProcessList(@Query("projectId") projectId: String): BaseResponsePojo<List<ProcessListModel>>

    @GET("api/project/v1/project/type")
    suspend fun getModelTypeList(): BaseResponsePojo<List<String>>

    /**
     * type and pageSize are required, and pageNum is dropped when null.
     */
    @GET("api/project/v1/project/template/list")
    suspend fun getTypeModelList(
        @Query("type") type: String,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<ProjectModelList>

    @GET("api/project/v1/project/template/{id}")
    suspend fun getModelDetails(@Path("id") id: String): BaseResponsePojo<ProjectModelItem>

    /**
     * The course play and history paths end in a slash that Retrofit keeps in the request.
     */
    @POST("api/school/v1/course/play/")
    suspend fun getCoursePlay(@Body coursePlayModel: CoursePlayModel): BaseResponsePojo<CoursePlayInfo>

    @POST("api/school/v1/course/play/history/")
    suspend fun uploadHistoryTime(@Body uploadHistoryTimeModel: UploadHistoryTimeModel): BaseResponsePojo<Any>

    @POST("api/school/v1/course/order/create")
    suspend fun createOrderNo(@Body createOrderNo: CreateOrderNo): BaseResponsePojo<OrderNoModel>

    /**
     * Second createProject overload: the template id fills the path and the CreateModelProject is
     * the body.
     */
    @POST("api/project/v1/project/template/{id}")
    suspend fun createProject(
        @Path("id") id: String, @Body model: CreateModelProject
    ): BaseResponsePojo<CreateProjectResponse>

    /**
     * DELETE carrying both the project id in the path and categoriesId on the query.
     */
    @DELETE("api/project/v1/project/remove/{id}")
    suspend fun removeProjectFromCategories(
        @Path("id") id: String, @Query("categoriesId") categoriesId: String
    ): BaseResponsePojo<Any>

    /**
     * The parameter named type is sent as projectId. pageNum is optional and pageSize is required.
     */
    @GET("api/project/v1/project/comment/list")
    suspend fun getProjectDynamics(
        @Query("projectId") type: String,
        @Query("pageNum") pageNum: String?,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<ProjectDynamicsList>

    /**
     * categoryKeys is one String, so several keys must already be joined by the caller.
     */
    @GET("api/school/v1/course/comment/list")
    suspend fun getCourseCommentList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryKeys") categoryKeys: String,
    ): BaseResponsePojo<ClassroomComment>

    @GET("api/school/v1/course/comment/category/list")
    suspend fun getDictionaryList(): BaseResponsePojo<List<Dictionary>>

    @GET("api/school/v1/course/order/info")
    suspend fun getOrderStatus(@Query("orderNo") orderNo: String): BaseResponsePojo<OrderNoStatus>

    @POST("api/school/v1/course/comment/commit")
    suspend fun gotoCommentCommit(@Body gotoCommentModel: GotoCommentModel): BaseResponsePojo<Any>

    @PUT("/api/ranloWeb/v1/objectives/collaborator/notify")
    suspend fun gotoNotifyAlign(@Body alignPojo: GotoNotify): BaseResponsePojo<Any>

    /**
     * updateFatherAlign and deleteFatherAlign post the same UpdateAlignRequestModel to
     * association/save and association/delete.
     */
    @POST("api/ranloWeb/v1/objectives/association/save")
    suspend fun updateFatherAlign(@Body model: UpdateAlignRequestModel): BaseResponsePojo<Any>

    /**
     * cancelAlign and cancelInvited differ only in the leading slash, so they hit the same URL
     * when the base URL has no path and different URLs otherwise.
     */
    @DELETE("/api/ranloWeb/v1/objectives/collaborator/{id}")
    suspend fun cancelAlign(@Path("id") id: String): BaseResponsePojo<Any>

    @DELETE("api/ranloWeb/v1/objectives/collaborator/{id}")
    suspend fun cancelInvited(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * The trailing slash after notreadcount is kept in the request.
     */
    @GET("api/ranloWeb/v1/objectives/collaborator/cycle/{id}/notreadcount/")
    suspend fun getInviteCount(@Path("id") id: String): BaseResponsePojo<UnreadNum>

    /**
     * objId is sent under the key businessId, and type is a String here, unlike getFatherAlign's
     * Int type.
     */
    @GET("api/ranloWeb/v2/objectives/collaborator/info")
    suspend fun checkInviteAlignInfo(
        @Query("businessId") objId: String, @Query("type") type: String
    ): BaseResponsePojo<InvitaionAlignModel>

    /**
     * As with the other nullable path ids, a null value makes Retrofit throw before sending.
     */
    @PUT("api/ranloWeb/v1/objectives/collaborator/{id}/status")
    suspend fun setInvitedRead(@Path("id") id: String?): BaseResponsePojo<Any>

    //获取用户信息
    @GET("/api/admin/webAccess/v1/getInvitationRegisterInfo/{id}")
    suspend fun queryInterverInfoUnLogin(@Path("id") id: String): BaseResponsePojo<InterUserInfo>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order. An empty map sends
     * the bare path.
     */
    @GET("/api/ranloWeb/v1/objectives/look/recording/list")
    suspend fun queryLeastRecord(@QueryMap map: MutableMap<String, String>): BaseResponsePojo<TargetSeeLocalReturnDatta>

    //获取用户信息
    @GET("/api/admin/v1/user/getInvitationRegisterInfo/{id}")
    suspend fun queryInterverInfo(@Path("id") id: String): BaseResponsePojo<InterUserInfo>

    @POST("/api/ranloWeb/v1/objectives/look/recording/save")
    suspend fun addTargetSeeLocal(@Body bean: TargetAddSeeLocal): BaseResponsePojo<Any>

    /**
     * performanceId fills the path. The three Int values are always sent as decimal text.
     */
    @GET("api/kpi/v1/performance/user/list/page/performance/{performanceId}")
    suspend fun getAssessmentPeopleList(
        @Path("performanceId") performanceId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("performanceProcessType") performanceProcessType: Int,
        @Query("scoreSort") scoreSort: Int,
    ): BaseResponsePojo<AsseseementPublicDetailsBean>

    /**
     * Each entry's value is turned into text with toString. A null value makes Retrofit throw
     * IllegalArgumentException, so entries with null values must be removed before the call even
     * though the map type allows them. For example, mapOf("pageNum" to 1) gives
     * process/list/page?pageNum=1.
     */
    @GET("api/kpi/v1/performance/process/list/page")
    suspend fun getMeAssessmentList(
        @QueryMap mutableMap: MutableMap<String, Any?>
    ): BaseResponsePojo<AssessmentDataBean>

    @POST("api/kpi/v1/performance/add")
    suspend fun initiateAssessment(@Body bean: AssessmentInitiateBean): BaseResponsePojo<AssessmentChoseTemple>

    @GET("api/kpi/v1/performance/user/{id}/info")
    suspend fun queryExaminationDetails(@Path("id") id: String): BaseResponsePojo<AssessmentHeadDataBean>

    /**
     * The body is a bare list of weight changes, so several OKR weights go out in one PUT.
     */
    @PUT("api/kpi/v1/dimension/objectives/update/weight")
    suspend fun changeOkrWeight(@Body okrWeightChange: List<AssessmentOKRWeightChange>): BaseResponsePojo<Any>

    @POST("api/kpi/v1/dimension/objectives")
    suspend fun assessmentAddOkr(@Body bean: AssessmentOkrSubmitData): BaseResponsePojo<AssessmentAddOKrResult>

    @DELETE("api/kpi/v1/dimension/objectives/{id}")
    suspend fun assessmentDeleteOkr(@Path("id") id: String): BaseResponsePojo<Any>

    @PUT("api/kpi/v1/performance/stop/{id}")
    suspend fun assessmentStop(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * assessmentPassCheck and assessmentResetSubmit PUT the same AssessmentPassCheckBean type, to
     * score/agree and user/restart.
     */
    @PUT("api/kpi/v1/performance/process/info/score/agree")
    suspend fun assessmentPassCheck(@Body bean: AssessmentPassCheckBean): BaseResponsePojo<Any>

    @PUT("api/kpi/v1/performance/user/restart")
    suspend fun assessmentResetSubmit(@Body bean: AssessmentPassCheckBean): BaseResponsePojo<Any>

    @POST("api/kpi/v1/performance/process/update/score/invitation")
    suspend fun assessmentInvationUser(@Body userList: AssessmentInvationUserBean): BaseResponsePojo<Any>

    /**
     * Removes an invitation by id with DELETE, while assessmentInvationUser adds invitations with
     * a POST body.
     */
    @DELETE("api/kpi/v1/performance/process/delete/score/invitation/{id}")
    suspend fun assessmentCancelInvationUser(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * All three Int values are required and sent as decimal text.
     */
    @GET("api/kpi/v1/performance/list/page")
    suspend fun assessmentPublicDeleteList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("publicityStatus") publicityStatus: Int
    ): BaseResponsePojo<AssessmentPublicExamine>

    @GET("api/kpi/v1/performance/count/process")
    suspend fun assessmentQueryNum(): BaseResponsePojo<AssessmentQueryNumRequest>

    /**
     * The leading slash sends this kpi path from the host root, unlike its base-relative
     * neighbours.
     */
    @GET("/api/kpi/v1/template/process")
    suspend fun queryExaminationprocess(
        @Query("templateId") templateId: String
    ): BaseResponsePojo<MutableList<AssessmentProcessManager>>

    @POST("api/kpi/v1/performance/user")
    suspend fun addAssessmentCheckPeople(@Body bean: AddAssessmentPeople): BaseResponsePojo<Any>

    @GET("api/kpi/v1/performance/process/todo/list")
    suspend fun intervationDeleteList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): BaseResponsePojo<AssessmentDataBean>

    @PUT("api/kpi/v1/performance/update/publicity")
    suspend fun assessmentPublicity(@Body bean: AssessmentPublicitySubmitBean): BaseResponsePojo<Any>

    /**
     * Pairs with assessmentPassCheck: the same info/score resource, with disagree here and agree
     * there, each with its own body type.
     */
    @PUT("api/kpi/v1/performance/process/info/score/disagree")
    suspend fun assessmentTurnDownAssessment(@Body data: AssessmentProccessTurnDown): BaseResponsePojo<Any>

    @POST("api/kpi/v1/performance/process/info/score/dimension")
    suspend fun assessmentSave(@Body data: AssessmentSubmitData): BaseResponsePojo<Any>

    @GET("api/kpi/v1/performance/user/turn/down/info")
    suspend fun assessmentTurnDownReason(@Query("id") id: String): BaseResponsePojo<AssessmentRejectReasonBean>

    @GET("api/kpi/v1/performance/user/dimension/score")
    suspend fun getAssessmentScore(@Query("performanceProcessInfoId") performanceProcessInfoId: String): BaseResponsePojo<List<CommonScoreData>>

    @GET("api/kpi/v1/performance/user/{id}/dimension")
    suspend fun getDimensionList(
        @Path("id") id: String
    ): BaseResponsePojo<MutableList<AssessmentDimensionDataBean>>

    /**
     * searchStr is the only optional key and is dropped when null.
     */
    @GET("api/ranloWeb/v1/keyresults/list/cycle")
    suspend fun getKeyresultsCycleList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("cycleInfoId") cycleInfoId: String,
        @Query("userId") userId: String,
        @Query("searchStr") searchStr: String?
    ): BaseResponsePojo<PageModel<SynchronizeKr>>

    /**
     * The reply is read as AssessmentChoseTemple, the same type initiateAssessment returns.
     */
    @GET("api/kpi/v1/template/list")
    suspend fun getAssessmentTempletes(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): BaseResponsePojo<AssessmentChoseTemple>

    @GET("api/ranloWeb/v1/dictionary/list/city")
    suspend fun getCityList(): BaseResponsePojo<List<ProvideData>>

    //邀请加入企业
    @GET("api/admin/v1/user/invitation")
    suspend fun getInviteInfo(
        @Query("cycleId") cycleId: String,
        @Query("departId") departId: String = "-1",
        @Query("permission") permission: String
    ): BaseResponsePojo<InviteJoinModel>

    /**
     * Posts the InviteRegisterModel body and returns a String payload, like the other auth
     * endpoints.
     */
    @POST("api/auth/jwt/tokenInvitationApply")
    suspend fun loginInInvited(@Body inviteRegisterModel: InviteRegisterModel): BaseResponsePojo<String>

    /**
     * keyresultsId and userId are required. cycleYear, cycleType and examineName are dropped when
     * null.
     */
    @GET("api/performance/v1/performance/list/synchronize/kr")
    suspend fun performanceCanBeSynchronizeKrList(
        @Query("keyresultsId") keyresultsId: String,
        @Query("userId") userId: String,
        @Query("cycleYear") cycleYear: String?,
        @Query("cycleType") cycleType: String?,
        @Query("examineName") examineName: String?,
    ): BaseResponsePojo<List<PerformanceInfoModel>>

    // 考核主表分页列表
    @GET("api/performance/v1/performance/list")
    suspend fun performanceList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("businessType") businessType: Int,
        @Query("businessId") businessId: String? = "",
        @Query("processStatusStr") examineProcessStep: String? = "",
        @Query("currentProcessStepStr") currentProcessStepStr: String? = "",
        @Query("examineStartDate") examineStartDate: String? = "",
        @Query("examineEndDate") examineEndDate: String? = "",
        @Query("searchStr") searchStr: String? = "",
    ): BaseResponsePojo<PerformanceListModel>

    // 待办
    @GET("api/performance/v1/performance/todo/list")
    suspend fun performanceTodoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("examineProcessStep") examineProcessStep: String? = "",
        @Query("searchStr") searchStr: String? = ""
    ): BaseResponsePojo<PerformanceListModel>

    // 查询考核周期
    @GET("api/performance/v1/examine/cycle")
    suspend fun performanceExamineCycle(): BaseResponsePojo<ArrayList<ExamineCycle>>

    // 查询绩效信息
    @GET("api/performance/v1/performance/info")
    suspend fun performanceInfo(
        @Query("performanceId") performanceId: String?,
        @Query("type") type: Int?,
        @Query("performanceTodoId") performanceTodoId: String? = null
    ): BaseResponsePojo<PerformanceInfoModel>

    // 指标枚举-单位
    @GET("api/performance/v1/template/field/values/list")
    suspend fun performanceFieldUnitValues(
        @Query("templateFieldId") templateFieldId: String?
    ): BaseResponsePojo<List<PerformanceUnit>>

    // 保存模板
    @POST("api/performance/v1/template/save")
    suspend fun performanceTemplateSave(
        @Body template: PerformanceTemplate
    ): BaseResponsePojo<Any>

    // 查询模板详情
    @GET("api/performance/v1/template/{templateId}")
    suspend fun performanceTemplate(
        @Path("templateId") templateId: String
    ): BaseResponsePojo<PerformanceTemplate>

    // 同步 KR
    @POST("api/performance/v1/performance/synchronize/performanceCustomIndex/kr")
    suspend fun performanceSyncKr(
        @Body models: List<PerformanceInfoModel>
    ): BaseResponsePojo<Any>

    // 取消 OKR 同步
    @POST("api/performance/v1/performance/synchronize/performanceCustomIndex/kr/cancel")
    suspend fun performanceSyncKrCancel(
        @Body model: PerformanceCustomIndexDto
    ): BaseResponsePojo<Any>

    // 同步的 KR 列表
    @GET("api/performance/v1/performance/synchronize/performance/kr/list")
    suspend fun performanceSynchronizedKrList(
        @Query("objId") objId: String,
    ): BaseResponsePojo<List<SynchronizeKr>>

    // 查询考核维度指标列表
    @GET("api/performance/v1/template/index/list")
    suspend fun performanceIndexList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("indexName") indexName: String = "",
        @Query("indexMakeType") indexMakeType: Int,
        @Query("userId") userId: String?,
    ): BaseResponsePojo<PerformanceIndexListModel>

    // 过程评定制定 在考核主表中添加的指标
    @POST("api/performance/v1/performance/process/save/examineProcessIndexMakeEntity")
    suspend fun performanceExamineProcessIndexMakeEntity(@Body model: PerformanceInfoModel?): BaseResponsePojo<String>

    @GET("api/performance/v1/template/index/{id}")
    suspend fun performanceIndex(@Path("id") id: String): BaseResponsePojo<PerformanceIndex>

    @POST("api/performance//v1/performance/lastConfirmStatus")
    suspend fun performanceLastConfirmStatus(@Body model: PerformanceInfoModel?): BaseResponsePojo<String>

    // 考核流程 转交
    @POST("api/performance//v1/performance/process/step/transfer")
    suspend fun performanceTransfer(@Body reject: PerformanceTransfer): BaseResponsePojo<String>

    /**
     * The parameter is named reject but carries a PerformanceSkip body.
     */
    @POST("api/performance/v1/performance/process/step/skip")
    suspend fun performanceSkip(@Body reject: PerformanceSkip): BaseResponsePojo<String>

    // 流程动态
    @GET("api/performance/v1/performance/comment/list")
    suspend fun performanceCommentList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("performanceId") performanceId: String? = null,
    ): BaseResponsePojo<PerformanceDynamicListModel>

    /**
     * This and performanceScore post the same PerformanceInfoModel type to different save paths,
     * with the same non-null requirement on the body.
     */
    @POST("api/performance/v1/performance/processMember/judges/save")
    suspend fun performanceProcessMemberJudgesSave(@Body model: PerformanceInfoModel?): BaseResponsePojo<Any>

    @POST("api/performance/v1/performance/save/performanceScore")
    suspend fun performanceScore(@Body model: PerformanceInfoModel?): BaseResponsePojo<Any>

    /**
     * All three queries are optional. If every one is null, the request is the bare judges path.
     */
    @GET("api/performance/v1/performance/processMember/judges")
    suspend fun performanceProcessMemberJudges(@Query("performanceId") performanceId: String?,
                                               @Query("performanceTodoId") performanceTodoId: String?,
                                               @Query("performanceProcessId") performanceProcessId: String?): BaseResponsePojo<PerformanceInfoModel>

    @POST("api/performance//v1/performance/selfConfirmStatus")
    suspend fun performanceSelfConfirmStatus(@Body model: PerformanceInfoModel?): BaseResponsePojo<String>

    @POST("api/performance//v1/performance/save/examineProcessCommunication")
    suspend fun performanceExamineProcessCommunication(@Body model: PerformanceInfoModel?): BaseResponsePojo<String>

    @POST("api/performance//v1/performance/save/examineProcessCalibration")
    suspend fun performanceExamineProcessCalibration(@Body model: PerformanceInfoModel?): BaseResponsePojo<String>

    /**
     * This GET and performanceMemberReject's POST share a path. Here the ids go on the query; the
     * POST sends a model body instead.
     */
    @GET("api/performance/v1/performance/process/step/member/reject")
    suspend fun performanceProcessStepMemberReject(@Query("performanceId") performanceId: String?,
                                                   @Query("performanceProcessId") performanceProcessId: String?,
                                                   @Query("performanceTodoId") performanceTodoId: String?): BaseResponsePojo<PerformanceInfoModel>

    @POST("api/performance/v1/performance/process/step/reject")
    suspend fun performanceReject(@Body reject: PerformanceInfoModel?): BaseResponsePojo<String>

    @POST("api/performance/v1/performance/process/step/member/reject")
    suspend fun performanceMemberReject(@Body reject: PerformanceInfoModel?): BaseResponsePojo<String>

    /**
     * Sends a PerformanceReject body despite the ratings path.
     */
    @POST("api/performance/v1/performance/calculate/ratings")
    suspend fun performanceCalculateRatings(@Body reject: PerformanceReject): BaseResponsePojo<Any>

    /**
     * The path has both a leading and a trailing slash: it resolves from the host root and ends in
     * company/.
     */
    @POST("/api/admin/v1/company/")
    suspend fun addCompany(@Body userna: UserNameAndCompany): BaseResponsePojo<CreateTeamResult>

    @POST("/api/ranloWeb/v1/summarize/receiver/user")
    suspend fun addConclusionShareMember(@Body model: AddConclusionShareMemberModel): BaseResponsePojo<Any>

    /**
     * addKr POSTs an AddKRBody to keyresults/, and updateKRTitle PUTs the same body type to
     * keyresults/{id}.
     */
    @POST("api/ranloWeb/v1/keyresults/")
    suspend fun addKr(@Body updateKRBody: AddKRBody): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/project/milepost/dynamic/save")
    suspend fun addMilepostComment(@Body model: AddMilePostCommentModel): BaseResponsePojo<MilePostCommentItem>

    /**
     * The process create, delete and rename calls share the leading-slash project/process path,
     * with the id appended as a segment for delete and rename.
     */
    @POST("/api/project/v1/project/process")
    suspend fun addProcessModel(@Body model: AddProcessModel): BaseResponsePojo<Any>

    @POST("api/project/v1/project/categories")
    suspend fun addProjectCategories(@Body model: ProjectCategoriesListModel): BaseResponsePojo<ProjectCategoriesListModel>

    @POST("api/project/v1/project/categories/addProjectCategoriesRelation")
    suspend fun addProjectCategoriesRelation(@Body model: AddProjectCategoriesRelation): BaseResponsePojo<Any>

    @POST("api/project/v1/project/user/addList")
    suspend fun addProjectMembers(@Body model: List<ProjectUser>): BaseResponsePojo<Any>

    /**
     * addProjectMilepost and updateProjectMilepost send a whole MilepostListModel. Only the update
     * returns the stored model.
     */
    @POST("api/ranloTask/v1/project/milepost/save")
    suspend fun addProjectMilepost(@Body model: MilepostListModel): BaseResponsePojo<Any>

    /**
     * Returns the created ScheduleInfoModel, the same type updateSchedule later sends back with
     * PUT.
     */
    @POST("/api/schedule/v1/schedule")
    suspend fun addSchedule(@Body body: AddScheduleModel): BaseResponsePojo<ScheduleInfoModel>

    @POST("api/admin/v1/approval/process/operation")
    suspend fun approveProcess(@Body model: ApproveProcessRequestModel): BaseResponsePojo<Any>

    /**
     * archivedProject and recoveryProject are body-less PUTs on close/{id} and recovery/{id}, so
     * Retrofit sends an empty body for each.
     */
    @PUT("api/project/v1/project/close/{id}")
    suspend fun archivedProject(@Path("id") id: String): BaseResponsePojo<Any>

    @POST("/api/auth/jwt/validatePwCodeUpdate")
    suspend fun changePassWord(@Body userNameAndType: ResetPassword): BaseResponsePojo<String>

    @GET("api/admin/v1/version/upgrade")
    suspend fun checkUpdate(@Query("type") type: String): BaseResponsePojo<VersionInfoModel>

    /**
     * The objectives and task approval submissions post different models to parallel
     * data/submitter paths.
     */
    @POST("api/ranloWeb/v1/objectives/process/data/submitter")
    suspend fun commitObjectivesApproveInfo(@Body model: SubmitApproveModel): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/task/process/data/submitter")
    suspend fun commitTaskApproveInfo(@Body model: SubmitTaskApproveModel): BaseResponsePojo<Any>

    /**
     * A PUT that returns the copied objective as a TargetPojo.
     */
    @PUT("api/ranloWeb/v1/objectives/copy")
    suspend fun copyObj(@Body model: CopyObj): BaseResponsePojo<TargetPojo>

    @POST("api/admin/v1/company/invitations/approve/")
    suspend fun dealJoinApply(@Body model: DealJoinModel): BaseResponsePojo<Any>

    @POST("api/notify/v1/notify/warning/remind/dispose")
    suspend fun dealRemind(@Body model: DealRemind): BaseResponsePojo<Any>

    @DELETE("/api/ranloWeb/v1/objectives/dynamic/delete/{id}")
    suspend fun deleteComment(@Path("id") id: String): BaseResponsePojo<Any>

    @POST("api/ranloWeb/v1/objectives/association/delete")
    suspend fun deleteFatherAlign(@Body model: UpdateAlignRequestModel): BaseResponsePojo<Any>

    /**
     * deleteMilepost and deleteProjectMilepost post the same UpdateIdModel to milepost/delete, so
     * they build identical requests.
     */
    @POST("api/ranloTask/v1/project/milepost/delete")
    suspend fun deleteMilepost(@Body model: UpdateIdModel): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/project/milepost/dynamic/delete")
    suspend fun deleteMilepostComment(@Body model: UpdateIdModel): BaseResponsePojo<Any>

    @DELETE("api/ranloWeb/v1/objectives/{id}")
    suspend fun deleteObj(@Path("id") objId: String): BaseResponsePojo<String>

    @DELETE("api/ranloWeb/v1/keyresults/{id}")
    suspend fun deleteObjKr(@Path("id") id: String): BaseResponsePojo<Any>

    @DELETE("/api/project/v1/project/process/{id}")
    suspend fun deleteProcess(@Path("id") processId: String): BaseResponsePojo<Any>

    @DELETE("api/project/v1/project/{id}")
    suspend fun deleteProject(@Path("id") id: String): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/project/milepost/delete")
    suspend fun deleteProjectMilepost(@Body model: UpdateIdModel): BaseResponsePojo<Any>

    @DELETE("api/project/v1/project/resources/{id}")
    suspend fun deleteProjectResource(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * deleteSchedule targets the host-root path with only an id, while deleteScheduleV2 uses the
     * base-relative path and requires changeDate and delType queries.
     */
    @DELETE("/api/schedule/v1/schedule/{id}")
    suspend fun deleteSchedule(@Path("id") id: String): BaseResponsePojo<Any>

    @DELETE("/api/schedule/v1/schedule/user/{id}")
    suspend fun deleteScheduleMembers(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * Both queries are non-null, so they are sent on every call alongside the path id.
     */
    @DELETE("api/schedule/v1/schedule/{id}")
    suspend fun deleteScheduleV2(
        @Path("id") id: String, @Query("changeDate") changeDate: String, @Query("delType") delType: String
    ): BaseResponsePojo<Any>

    @DELETE("api/ranloTask/v1/task/remindfeedbackdate/{id}")
    suspend fun deleteTaskRemind(@Path("id") id: String): BaseResponsePojo<String>

    /**
     * The default companyId of "" still sends companyId= on the query. Only an explicit null
     * removes the key.
     */
    @GET("api/admin/v1/user/selectAdminUsers")
    suspend fun getAdmins(@Query("companyId") companyId: String? = ""): BaseResponsePojo<MutableList<EmployeeItem>>

    /**
     * businessId and businessExtId default to "" and are sent as empty values unless overridden.
     * Passing null drops them instead.
     */
    @GET("api/admin/v2/approval/process/record")
    suspend fun getApprovalDetails(
        @Query("businessType") businessType: String,
        @Query("businessId") businessId: String? = "",
        @Query("businessExtId") businessExtId: String? = "",
    ): BaseResponsePojo<ApproveDetailsModel>

    /**
     * Has the same parameters and defaults as getApprovalDetails, but on approval/check, and
     * parses into ApproveInfoModel.
     */
    @GET("api/admin/v2/approval/check")
    suspend fun getApprovalInfo(
        @Query("businessType") businessType: String,
        @Query("businessId") businessId: String? = "",
        @Query("businessExtId") businessExtId: String? = "",
    ): BaseResponsePojo<ApproveInfoModel>

    @GET("api/ranloWeb/v1/summarize/custom/template/choice/list")
    suspend fun getConclusionMouldList(
        @Query("name") name: String?, @Query("isAdmin") isAdmin: Int
    ): BaseResponsePojo<TemplateModel>

    @GET("api/admin/v1/depart/{id}/users")
    suspend fun getDepartmentInfo(@Path("id") id: String): BaseResponsePojo<ContactsItemModel>

    @GET("api/ranloWeb/v1/objectives/resource")
    suspend fun getDetailFileList(@Query("objId") objId: String): BaseResponsePojo<List<OkrDetailFileBean>>

    /**
     * businessId is required and type is an Int written as decimal text.
     */
    @GET("api/ranloWeb/v2/objectives/align")
    suspend fun getFatherAlign(
        @Query("businessId") businessId: String, @Query("type") type: Int
    ): BaseResponsePojo<TargetPojo>

    @GET("api/ranloWeb/v1/dictionary/list/quantification/unit")
    suspend fun getKRUnit(): BaseResponsePojo<MutableList<KrUnit>>

    /**
     * Reads the menu for one company by query, while updateMenuList POSTs the whole list back as
     * the body.
     */
    @GET("/api/admin/v1/company/bottom/menu/list")
    suspend fun getMenuList(@Query("companyId") companyId: String): BaseResponsePojo<List<BottomMenu>>

    @GET("api/ranloWeb/v1/summarize/statistics/rule/write/list")
    suspend fun getNeedSubmitSummary(): BaseResponsePojo<List<NeedSubmitModel>>

    @GET("api/ranloWeb/v2/objectives/{keyId}/kr")
    suspend fun getObjDetailsByKrId(@Path("keyId") id: String): BaseResponsePojo<TargetPojo>

    /**
     * All three values are required Strings, so paging must already be converted to text by the
     * caller.
     */
    @GET("api/admin/v1/company/invitations/approve/list")
    suspend fun getPendingJoinList(
        @Query("approveType") approveType: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PendingJoinList>

    @GET("api/performance/v1/performance/process/score/user/getPerformanceJudgesScore")
    suspend fun getPerformanceJudgesScore(
        @Query("performanceId") performanceId: String?,
        @Query("performanceTodoId") performanceTodoId: String?,
    ): BaseResponsePojo<PerformanceJudgesScore>

    @GET("api/ranloWeb/v1/objectives/power/{id}")
    suspend fun getPermissionInfo(@Path("id") id: String): BaseResponsePojo<OkrPermissionInfoModel>

    /**
     * Like getProjectTaskList, the filter model is the body. Here projectId, pageNum and pageSize
     * are required, and only processId is dropped when null.
     */
    @POST("api/ranloTask/v1/project/process/listE")
    suspend fun getProcessTaskList(
        @Body model: RequestProjectTaskModel,
        @Query("projectId") projectId: String,
        @Query("processId") processId: String?,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @GET("api/ranloTask/v1/project/milepost/list")
    suspend fun getProjectMilepostList(@Query("projectId") projectId: String): BaseResponsePojo<List<MilepostListModel>>

    @GET("api/project/v1/project/resources")
    suspend fun getProjectResources(
        @Query("projectId") projectId: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
    ): BaseResponsePojo<ProjectResourcesListModel>

    /**
     * userName is always sent, so an empty search goes out as userName=.
     */
    @GET("api/admin/v1/depart/{id}/users/search")
    suspend fun getPublicContactInfo(
        @Path("id") id: String, @Query("userName") userName: String
    ): BaseResponsePojo<ContactsItemModel>

    @GET("api/project/v1/project/getRelationProjectList/{id}")
    suspend fun getRelationProjectList(@Path("id") id: String): BaseResponsePojo<RelationProjectListModel>

    /**
     * A null riskWarningIndex is omitted, which leaves the bare default path.
     */
    @GET("api/notify/v1/notify/remind/set/default")
    suspend fun getRemindDefault(@Query("riskWarningIndex") riskWarningIndex: Int?): BaseResponsePojo<RemindDefault>

    @POST("api/analysis/v1/report/company/riskWarning/departmentUserInfo/list")
    suspend fun getRemindList(@Body gotoRemindModel: GotoRemindModel): BaseResponsePojo<GotoRemindGraphData>

    @GET("/api/schedule/v1/schedule/{id}")
    suspend fun getScheduleDetails(@Path("id") id: String): BaseResponsePojo<ScheduleInfoModel>

    /**
     * The first argument is sent as startDate and the second as endDate, whatever the Kotlin names
     * say.
     */
    @GET("/api/schedule/v1/schedule")
    suspend fun getScheduleList(
        @Query("startDate") projectId: String, @Query("endDate") processId: String
    ): BaseResponsePojo<ScheduleListInfo>

    /**
     * searchType defaults to "0", while queryCompanyUser sends the same two keys with no default.
     */
    @GET("api/admin/v1/user/selectUsers")
    suspend fun getSelectUsers(
        @Query("name") name: String, @Query("searchType") searchType: String = "0"
    ): BaseResponsePojo<List<EmployeeListItem>>

    @GET("api/ranloWeb/v1/objectives/shared/user/{objId}/list")
    suspend fun getSharerList(@Path("objId") objId: String): BaseResponsePojo<MutableList<OkrSharerModel>>

    @GET("api/ranloTask/v1/shortcut/{id}")
    suspend fun getShortcutDetails(@Path("id") id: String): BaseResponsePojo<ShortcutListModel>

    /**
     * module is required, while getShortcutDetails fetches a single shortcut by path id.
     */
    @GET("api/ranloTask/v1/shortcut")
    suspend fun getShortcutList(@Query("module") module: String): BaseResponsePojo<List<ShortcutListModel>>

    @GET("api/school/v1/course/info")
    suspend fun getSourceClassroom(): BaseResponsePojo<ClassroomModel>

    /**
     * Paging goes on the query and the RequestConclusionImportModel is the body.
     */
    @POST("api/ranloTask/v1/task/getSummarizeTaskList")
    suspend fun getSummarizeTaskList(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Body body: RequestConclusionImportModel,
    ): BaseResponsePojo<PageModel<TaskInfoModel>>

    @GET("api/ranloTask/v1/task/getTaskCountByTodo")
    suspend fun getTaskCountByTodo(): BaseResponsePojo<TodoTaskTypeCount>

    /**
     * The v2 call sends the id as a query, while getTaskField puts a type in the path and
     * getProjectTaskField uses the project field path.
     */
    @GET("api/ranloTask/v2/task/field/dictionary")
    suspend fun getTaskDetailField(@Query("id") id: String): BaseResponsePojo<TaskFieldDictionary>

    @GET("api/ranloTask/v1/task/field/dictionary/{type}")
    suspend fun getTaskField(@Path("type") type: String): BaseResponsePojo<TaskFieldDictionary>

    @GET("api/ranloTask/v2/task/detail/{id}")
    suspend fun getTaskInfo(@Path("id") taskId: String): BaseResponsePojo<TaskDetailsModel>

    /**
     * Despite the get prefix, this is a POST that sends the TransferObj as its body.
     */
    @POST("api/ranloWeb/v1/objectives/transfer")
    suspend fun getTransferObj(@Body transferObj: TransferObj): BaseResponsePojo<Any>

    /**
     * Both queries are dropped when null, so with two nulls the request is the bare underlings
     * path.
     */
    @GET("api/admin/v1/user/underlings")
    suspend fun getUserUnderlings(
        @Query("userId") userId: String?, @Query("companyId") companyId: String?
    ): BaseResponsePojo<List<UserInfo>>

    /**
     * The history and current warning lists take the same required paging Strings and differ only
     * in path.
     */
    @GET("api/notify/v1/notify/warning/remind/history/receiveList")
    suspend fun getWarningHistoryList(
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<WarningRemindModel>>

    @GET("api/notify/v1/notify/warning/remind/receiveList")
    suspend fun getWarningList(
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<PageModel<WarningRemindModel>>

    /**
     * The trailing slash distinguishes this path from report/company/view used by the analysis
     * calls, and the body is a WbRequestOverviewModel.
     */
    @POST("api/analysis/v1/report/company/view/")
    suspend fun getWbOverviewContent(@Body model: WbRequestOverviewModel): BaseResponsePojo<ProjectStatisticalAnalysisData>

    /**
     * All five values are required, with businessType written as decimal text.
     */
    @GET("api/ranloWeb/v2/objectives/workbench/list/condition/menu")
    suspend fun getWorkbenchObj(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("cycleInfoId") cycleInfoId: String,
        @Query("businessType") businessType: Int,
        @Query("businessId") businessId: String,
    ): BaseResponsePojo<PageModel<TargetPojo>>

    @POST("api/notify/v1/notify/warning/remind/send")
    suspend fun gotoRemind(@Body model: RemindSend): BaseResponsePojo<Any>

    @POST("api/notify/v1/notify/remind/set/ignore")
    suspend fun ignoreRemind(@Body model: RemindIgnoreModel): BaseResponsePojo<Any>

    @POST("api/admin/v1/user/joincompany")
    suspend fun joinCompany(@Body companyIds: JoinCompanyRequestModel): BaseResponsePojo<Any>

    /**
     * Moving is a PUT that sends a MoveObj body, while copyObj uses a CopyObj body.
     */
    @PUT("api/ranloWeb/v1/objectives/move")
    suspend fun moveObj(@Body model: MoveObj): BaseResponsePojo<Any>

    @GET("/api/admin/v1/company/invitations/approve/apply/list")
    suspend fun queryApplyList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResponsePojo<ApplyCheckHistoryBean>

    @GET("api/admin/v1/user/selectUserInfos")
    suspend fun queryCompanyUser(
        @Query("name") name: String, @Query("searchType") searchType: String
    ): BaseResponsePojo<List<CompanyPeopleBean>>

    @POST("/api/admin/v1/company/user/quit")
    suspend fun quitCompany(@Body bean: QuitCompanyData): BaseResponsePojo<Any>

    @GET("api/project/v1/project/recommendProjectList")
    suspend fun recommendProjectList(
        @Query("pageNum") pageNum: String, @Query("pageSize") pageSize: String
    ): BaseResponsePojo<ProjectListModel>

    @PUT("api/project/v1/project/recovery/{id}")
    suspend fun recoveryProject(@Path("id") id: String): BaseResponsePojo<Any>

    /**
     * A GET with no arguments whose String payload is returned as the call's result.
     */
    @GET("/api/auth/jwt/refresh")
    suspend fun refreshToken(): BaseResponsePojo<String>

    @PUT("/api/schedule/v1/schedule/decision")
    suspend fun refuseAcceptSchedule(@Body model: ScheduleDecisionModel): BaseResponsePojo<Any>

    /**
     * registerUser, resetPassWord and verfyLogin post their models to auth paths from the host
     * root and all return String payloads.
     */
    @POST("/api/auth/jwt/tokenRegisterCode")
    suspend fun registerUser(@Body userNameAndType: RegisterUser): BaseResponsePojo<String>

    @POST("api/ranloWeb/v1/objectives/dynamic/answer")
    suspend fun replyComment(@Body model: ObjCommentRequestModel): BaseResponsePojo<Any>

    @PUT("api/kpi/v1/performance/restart/{id}")
    suspend fun resetAssessmentManager(@Path("id") id: String): BaseResponsePojo<Any>

    @POST("/api/auth/jwt/validatePwCode")
    suspend fun resetPassWord(@Body userNameAndType: UserNameAnddenetify): BaseResponsePojo<String>

    /**
     * sendSms reuses the UserNameAndType model and posts it to the admin verification path.
     */
    @POST("/api/admin/verifiCode/v1/sendSms")
    suspend fun sendSms(@Body userNameAndType: UserNameAndType): BaseResponsePojo<Any>

    @PUT("api/project/v1/project/user")
    suspend fun setUserIsAdmin(@Body model: SetIsAdmin): BaseResponsePojo<Any>

    @PUT("api/project/v1/project/star")
    suspend fun starMarkProject(@Body starInfo: StarMarkProject): BaseResponsePojo<Any>

    @PUT("api/project/v1/project/top")
    suspend fun topProject(@Body topProject: TopProject): BaseResponsePojo<Any>

    @POST("api/project/v1/project/transfer")
    suspend fun transferProject(@Body model: TransferProjectModel): BaseResponsePojo<Any>

    /**
     * objId fills the path and the UpdateConfidentModel is the body.
     */
    @PUT("/api/ranloWeb/v1/objectives/confidence/{objId}")
    suspend fun updateConfident(
        @Path("objId") objId: String, @Body model: UpdateConfidentModel
    ): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/defaultcycle")
    suspend fun updateCycle(@Body cycleId: UpdateCycleBody): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/email")
    suspend fun updateEmail(@Body info: UpdateEmail): BaseResponsePojo<Any>

    /**
     * Reuses UpdateIsShare, the body type updateTaskShare sends for tasks.
     */
    @PUT("/api/ranloWeb/v1/objectives/{id}/isshare")
    suspend fun updateIsShare(
        @Path("id") objId: String, @Body model: UpdateIsShare
    ): BaseResponsePojo<Any>

    @PUT("api/ranloWeb/v1/keyresults/{id}")
    suspend fun updateKRTitle(
        @Path("id") id: String, @Body updateKRBody: AddKRBody
    ): BaseResponsePojo<Any>

    @PUT("api/ranloWeb/v1/keyresults/update/quantification/actual/value")
    suspend fun updateKrQuantificationResult(@Body updateKRBody: QuantificationData): BaseResponsePojo<Any>

    @PUT("/api/ranloWeb/v1/objectives/update/label")
    suspend fun updateLabelType(@Body model: UpdateLabelType): BaseResponsePojo<Any>

    @POST("/api/admin/v1/company/bottom/menu/update")
    suspend fun updateMenuList(@Body menuList: List<BottomMenu>): BaseResponsePojo<Any>

    /**
     * The PUT returns the updated TargetPojo, so callers can refresh from the reply without
     * fetching again.
     */
    @PUT("api/ranloWeb/v1/objectives/{id}")
    suspend fun updateObjTitle(
        @Path("id") id: String, @Body model: UpdateDetailTitleBody
    ): BaseResponsePojo<TargetPojo>

    @PUT("api/ranloWeb/v1/objectives/power/update")
    suspend fun updateOkrPower(@Body objectivesPower: List<ObjectivesPower>): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/mobile")
    suspend fun updatePhone(@Body info: UpdatePhone): BaseResponsePojo<Any>

    @PUT("/api/project/v1/project/process/{id}")
    suspend fun updateProcessName(
        @Path("id") processId: String, @Body model: UpdateProcessNameModel
    ): BaseResponsePojo<Any>

    @PUT("api/project/v1/project/date")
    suspend fun updateProjectDate(@Body projectDate: UpdateProjectDate): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/project/milepost/update")
    suspend fun updateProjectMilepost(@Body model: MilepostListModel): BaseResponsePojo<MilepostListModel>

    @PUT("api/project/v1/project/status")
    suspend fun updateProjectStatus(@Body projectStatus: UpdateProjectStatus): BaseResponsePojo<Any>

    /**
     * updatePwd and updatePwdDefault send different models to password and password/default.
     */
    @PUT("api/admin/v1/user/password")
    suspend fun updatePwd(@Body info: UpdatePwd): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/password/default")
    suspend fun updatePwdDefault(@Body info: UpdatePwdDefault): BaseResponsePojo<Any>

    @PUT("/api/project/v1/project/task/process")
    suspend fun updateRelatedProcess(@Body model: ModifyRelatedProcess): BaseResponsePojo<Any>

    @PUT("/api/schedule/v1/schedule")
    suspend fun updateSchedule(@Body model: ScheduleInfoModel): BaseResponsePojo<Any>

    @PUT("api/ranloTask/v1/task/remindfeedbackdate/")
    suspend fun updateTaskRemind(@Body model: AddTaskRemindRequestModel): BaseResponsePojo<RemindDateModel>

    @Multipart
    @POST("api/admin/v1/user/avatar")
    suspend fun updateUserHeadImg(@Part file: MultipartBody.Part): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/")
    suspend fun updateUserInfo(@Body info: UpdateUserInfo): BaseResponsePojo<Any>

    @PUT("api/admin/v1/user/name")
    suspend fun updateUsername(@Body name: UpdateUsername): BaseResponsePojo<String>

    /**
     * Each list element becomes its own part. An empty list sends a multipart body with no parts.
     */
    @Multipart
    @POST("api/oss/v1/common/file")
    suspend fun uploadFile(@Part parts: List<MultipartBody.Part>): BaseResponsePojo<AnnexInfoModel>

    /**
     * Shares the parts-list shape with uploadFile, but posts to common/files and returns one
     * AnnexInfoModel per stored file.
     */
    @Multipart
    @POST("api/oss/v1/common/files")
    suspend fun uploadFiles(@Part parts: List<MultipartBody.Part>): BaseResponsePojo<MutableList<AnnexInfoModel>>

    /**
     * Also takes a list of parts, posted to the file/base64 path. How the data is encoded is up to
     * the caller that builds the parts.
     */
    @Multipart
    @POST("api/oss/v1/file/base64")
    suspend fun uploadImageBase64(@Part parts: List<MultipartBody.Part>): BaseResponsePojo<AnnexInfoModel>

    @POST("api/ranloWeb/v1/objectives/resource")
    suspend fun uploadTargetFile(@Body model: UploadFileBean): BaseResponsePojo<Any>

    /**
     * The objectives and task urge calls post separate models to parallel data/remind paths.
     */
    @POST("api/ranloWeb/v1/objectives/process/data/remind")
    suspend fun urgeApprove(@Body model: ApproveUrgeRequestModel): BaseResponsePojo<Any>

    @POST("api/ranloTask/v1/task/process/data/remind")
    suspend fun urgeTaskApprove(@Body model: ApproveTaskUrgeRequestModel): BaseResponsePojo<Any>

    @POST("/api/auth/jwt/tokenCode")
    suspend fun verfyLogin(@Body userNameAndType: UserNameAnddenetify): BaseResponsePojo<String>


}
