package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.pojo.CompanyPeopleBean

/**
 * 可选的考核人员，与公司成员 CompanyPeopleBean 同一结构
 */
typealias AssessmentPeopleListBean = CompanyPeopleBean
