package com.torromex.okrt.android.const_

/**
 * 关于Intent传值key
 */
object IntentConst {

    /**
     * 目标id
     */
    const val OBJ_ID = "obj_id"

    /**
     * 企业id
     */
    const val BUSINESS_ID = "business_id"

    /**
     * 是否是OKR
     */
    const val IS_OKR = "is_okr"

    /**
     * 是否能编辑
     */
    const val EDITABLE = "editable"

    /**
     * 标题
     */
    const val EDIT_TITLE = "edit_title"
    /**
     * 编辑内容
     */
    const val EDIT_CONTENT = "edit_content"

    /**
     * 编辑最大字数
     */
    const val EDIT_MAX_LENGTH = "edit_max_length"

    /**
     * 编辑可输入小数点
     */
    const val EDIT_NUMBER_DECIMAL = "edit_number_decimal"

    /**
     * 编辑可输入正负数
     */
    const val EDIT_NUMBER_SIGNED_ALLOWED = "edit_number_signed_allowed"

    /**
     * 编辑传回的数值
     */
    const val EDIT_VALUE = "edit_value"

    /**
     * 编辑传回的单位
     */
    const val EDIT_UNIT = "edit_unit"

    /**
     * 编辑传回的下标
     */
    const val EDIT_POSITION = "edit_position"

    /**
     * KR界面传输没有评分的实体类
     */
    const val OFF_SCORE = "off_score"

    /**
     * KR界面传输没有评价的实体类
     */
    const val OFF_COMMENT = "off_comment"

    /**
     * 获取用户数据而不是部门数据
     */
    const val USER_ID = "user_id"

    /**
     * 获取用户兑现数据
     */
    const val USER_INFO = "user_info"

    /**
     * 评分类型
     * */
    const val SCORE_TYPE = "score_type"

    /**
     *绩效类型:个人绩效、校准绩效、复评绩效
     * */
    const val PERFORMANCE_TYPE = "performance_type"

    /**
     *绩效到这里类型:PerformanceFraction 打个人评分
     *复评PersonalCheckScore
     *校准打分：PerformanceCalibrationFraction
     * */
    const val PERFORMANCE_GRADE = "performance_grade"

    /**
     *绩效打分传值:非校准人的打分信息
     * */
    const val PERFORMANCE_SCORE = "performance_score"
    /**
     *绩效打分传值:校准人的打分信息
     * */
    const val PERFORMANCE_SCORE_START = "performance_score_start"
    /**
     *绩效打分传值:校准人的校准信息
     * */
    const val PERFORMANCE_SCORE_END = "performance_score_end"
    /**
     *绩效打分传值:详细的绩效指标内容以及沟通列表
     * */
    const val PERFORMANCE_INFO = "performance_info"
    /**
     *绩效指标传值:更新的绩效指标内容
     * */
    const val PERFORMANCE_INDEX = "performance_index"
    /**
     *绩效周期:绩效类型
     * */
    const val PERFORMANCE_CYCLE_LIST = "performance_cycle_list"
    /**
     *绩效个人评分:判断是否有权限编辑
     * */
    const val PERFORMANCE_DEPARTMENT_POWER = "performance_department_power"
    /**
     *绩效详情:owner过程id
     * */
    const val PERFORMANCE_PROCESS_ID = "performance_process_id"
    /**
     *绩效指标：编辑回传的index数据
     * */
    const val PERFORMANCE_TARGET_INDEX = "performance_target_index"
    /**
     *绩效指标：保存新增指标的绩效id
     * */
    const val PERFORMANCE_ID = "performance_id"
    /**
     *绩效指标：驳回的时候存入驳回理由
     * */
    const val PERFORMANCE_REJECT = "performance_reject"
    /**
     *绩效指标：保存沟通建议的返回数据
     * */
    const val PERFORMANCE_COMMENT = "performance_comment"
    /**
     *绩效指标：batch接口存入的modifiable列表
     * */
    const val PERFORMANCE_INDEX_LIST = "performance_index_list"
    /**
     *绩效沟通：batch接口存入的modifiable列表
     * */
    const val PERFORMANCE_COMMUNICATION_LIST = "performance_communication_list"
    /**
     *绩效评分：batch接口存入的modifiable列表
     * */
    const val PERFORMANCE_SCORE_EXTEND_LIST = "performance_process_score_user_info_extend_dto_list"

    /**
     *绩效详情-全局参数-配置参数
     * */
    const val PERFORMANCE_CONFIG = "performance_config"

    /**
     *绩效详情-全局参数-评分方式1定级2打分类型
     * */
    const val SCORE_WAY = "score_way"

    /**
     *绩效详情-全局参数-当前流程步骤
     * */
    const val PERFORMANCE_CURRENT_PROCESS_STEP = "performance_current_process_step"

    /**
     *绩效从owner处开始流转的人
     * */
    const val PERFORMANCE_REVIEWERS = "performance_reviewers"

    /**
     * 是否引入Kr进行绩效评分
     * **/
    const val IMPORT_FROM_KR = "import_from_kr"

    /** 获取审核流程选择的字段**/
    const val EXAMINE_PROCESS_FIELD_ENTER_LIST = "examine_process_field_enter_list"

    /** 设置审核流程选择的字段**/
    const val EXAMINE_PROCESS_SET_UP = "examine_process_set_up"

    /** 消息中心不同的type判断**/
    const val GRADE_DTO_TYPE = "grade_dto_type"

    /** 页面传值**/
    const val POSITION = "position"

}
