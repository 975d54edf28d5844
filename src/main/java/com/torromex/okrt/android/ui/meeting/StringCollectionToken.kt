/*
 * Captures the generic type Collection<String> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.google.gson.reflect.TypeToken

class StringCollectionToken : TypeToken<Collection<String>>()
