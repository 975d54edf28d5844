/*
 * Supplies a fresh AdapterMeetingImportOkr(false) on each call, as a no-argument factory.
 */
package com.torromex.okrt.android.ui.meeting

internal object ReadOnlyImportOkrAdapterFactory
  :Function0<AdapterMeetingImportOkr>{
  override fun invoke() :AdapterMeetingImportOkr{
    return AdapterMeetingImportOkr(false)
  }

}
