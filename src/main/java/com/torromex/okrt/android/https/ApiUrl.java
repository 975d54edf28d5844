/*
 * Declares the Retrofit HTTP endpoints the app calls for project categories and statistics, OKR
 * menus, cycles and objectives, department trees, and task and OKR follow lists. Each method maps
 * to one path and returns an RxJava Observable of BaseResponsePojo. The response is typed with a
 * payload model where the method declares one, and left raw where only the envelope is needed.
 * Query, path and body parameters are bound from the method arguments. Callers pass ids, the admin
 * flag and paging values as strings, and only the cycle year as an int.
 */
package com.torromex.okrt.android.https;

import com.torromex.okrt.android.pojo.AddOkrFollowModel;
import com.torromex.okrt.android.pojo.AddTaskFollowedModel;
import com.torromex.okrt.android.pojo.DepartmentTreeModel;
import com.torromex.okrt.android.pojo.MainPopupTopOne;
import com.torromex.okrt.android.pojo.OkrFollowedModel;
import com.torromex.okrt.android.pojo.OkrMenuModel;
import com.torromex.okrt.android.pojo.PageModel;
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel;
import com.torromex.okrt.android.pojo.ProjectStatisticsNumModel;
import com.torromex.okrt.android.pojo.TaskFollowedMembers;
import com.torromex.okrt.android.pojo.TodoTaskTypeCount;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;
import com.torromex.okrt.android.ui.main.okr.body.UpdateCycleBody;
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface.
 * The cycle list path starts with a slash, so Retrofit resolves it from the host root instead of
 * appending it to any path in that base URL.
 */
public interface ApiUrl {
    //获取项目分类总列表
    @GET("api/project/v1/project/categories/list")
    Observable<BaseResponsePojo<List<ProjectCategoriesListModel>>> getProjectCateList();

    //添加项目分类
    @POST("api/project/v1/project/categories")
    Observable<BaseResponsePojo<ProjectCategoriesListModel>> addProjectCategories(@Body ProjectCategoriesListModel category);

    //修改
    @PUT("api/project/v1/project/categories")
    Observable<BaseResponsePojo<List<ProjectCategoriesListModel>>> modifyProjectCategories(@Body ProjectCategoriesListModel category);

    //获取项目统计数量
    @GET("api/project/v1/project/getProjectStatisticsNum")
    Observable<BaseResponsePojo<ProjectStatisticsNumModel>> getProjectStatisticsNum(@Query("isAdmin") String isAdmin);

    //获取OKR页面菜单
    @GET("api/ranloWeb/v1/condition/menu/list")
    Observable<BaseResponsePojo<List<OkrMenuModel>>> getOkrMenu();

    //部门树
    @GET("api/admin/v1/depart/tree/list")
    Observable<BaseResponsePojo<List<DepartmentTreeModel>>> getDepartTree(@Query("parentId") String parentId);

    //获取任务关注分页信息
    @GET("api/ranloTask/v1/task/follow/getFollowPageList")
    Observable<BaseResponsePojo<PageModel<TaskFollowedMembers>>> getFollowPageList(@Query("pageNum") String pageNum,
                                                                                   @Query("pageSize") String pageSize);

    //添加关注任务人列表
    @POST("api/ranloTask/v1/task/follow/addFollowList")
    Observable<BaseResponsePojo> addFollowList(@Body List<AddTaskFollowedModel> menberlist);

    //删除任务关注
    @DELETE("api/ranloTask/v1/task/follow/delFollow/{id}")
    Observable<BaseResponsePojo> deleTaskFollow(@Path("id") String id);

    //查询个人OKR关注列表
    @GET("api/ranloWeb/v1/company/user/care/list")
    Observable<BaseResponsePojo<List<OkrFollowedModel>>> getOkrFollowList();

    //添加个人OKR关注
    @POST("api/ranloWeb/v1/company/user/care/save")
    Observable<BaseResponsePojo> addOkrFollow(@Body AddOkrFollowModel addOkrFollowModel);

    /**
     * Removes a personal OKR follow by posting the same AddOkrFollowModel body shape that
     * addOkrFollow sends to the save path.
     */
    @POST("api/ranloWeb/v1/company/user/care/delete")
    Observable<BaseResponsePojo> deleteOkrFollow(@Body AddOkrFollowModel addOkrFollowModel);

    @GET("api/ranloTask/v1/task/getTaskCountByTodo")
    Observable<BaseResponsePojo<TodoTaskTypeCount>> getTaskCountByTodo();

    //按年份获取周期列表
    @GET("/api/ranloWeb/v1/setcycle/list/info/list")
    Observable<BaseResponsePojo<List<MainPopupTopOne>>> getCycleList(@Query("year") int year);

    //切换默认周期
    @PUT("api/admin/v1/user/defaultcycle")
    Observable<BaseResponsePojo<Object>> updateCycle(@Body UpdateCycleBody cycleId);

    //修改目标名称
    @PUT("api/ranloWeb/v1/objectives/{id}")
    Observable<BaseResponsePojo> updateFatherTitle(@Path("id") String id, @Body UpdateDetailTitleBody model);

    //删除邀约对齐信息
    @DELETE("api/ranloWeb/v1/objectives/collaborator/{id}")
    Observable<BaseResponsePojo> deleNotRead(@Path("id") String id);

    //邀约对齐信息设为已读
    @PUT("api/ranloWeb/v1/objectives/collaborator/{id}/status")
    Observable<BaseResponsePojo> setNotreadRead(@Path("id") String id);
}
