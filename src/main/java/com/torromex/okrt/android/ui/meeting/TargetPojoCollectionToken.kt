/*
 * Captures the generic type Collection<TargetPojo> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TargetPojo
import com.google.gson.reflect.TypeToken

class TargetPojoCollectionToken : TypeToken<Collection<TargetPojo>>()
