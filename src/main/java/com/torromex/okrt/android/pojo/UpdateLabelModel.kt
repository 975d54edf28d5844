package com.torromex.okrt.android.pojo

/*修改标签*/
data class UpdateLabelModel(
        var id: String,
        /*标签数据集合*/
        var labelList: List<LabelListModel>
)
