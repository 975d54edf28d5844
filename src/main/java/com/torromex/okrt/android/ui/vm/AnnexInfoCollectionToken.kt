/*
 * Gson type token for deserializing a nullable collection of AnnexInfoModel.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.google.gson.reflect.TypeToken

class AnnexInfoCollectionToken: TypeToken<Collection<AnnexInfoModel>?>()
