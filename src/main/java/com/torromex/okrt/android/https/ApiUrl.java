package com.torromex.okrt.android.https;

import com.torromex.okrt.android.pojo.AddOkrFollowModel;
import com.torromex.okrt.android.pojo.AddTaskFollowedModel;
import com.torromex.okrt.android.pojo.DepartmentTreeModel;
import com.torromex.okrt.android.pojo.OkrFollowedModel;
import com.torromex.okrt.android.pojo.OkrMenuModel;
import com.torromex.okrt.android.pojo.PageModel;
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel;
import com.torromex.okrt.android.pojo.ProjectStatisticsNumModel;
import com.torromex.okrt.android.pojo.TaskFollowedMembers;
import com.torromex.okrt.android.pojo.TodoTaskTypeCount;
import com.torromex.okrt.android.ui.base.BaseResponsePojo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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
     * Removing an OKR follow is a POST, not a DELETE. It sends the same AddOkrFollowModel body
     * that addOkrFollow uses, so both calls must build that model the same way.
     */
    @POST("api/ranloWeb/v1/company/user/care/delete")
    Observable<BaseResponsePojo> deleteOkrFollow(@Body AddOkrFollowModel addOkrFollowModel);

    @GET("api/ranloTask/v1/task/getTaskCountByTodo")
    Observable<BaseResponsePojo<TodoTaskTypeCount>> getTaskCountByTodo();
}
