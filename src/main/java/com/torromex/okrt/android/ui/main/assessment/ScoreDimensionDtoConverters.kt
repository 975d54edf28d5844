/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.torromex.okrt.android.ui.main.assessment

class ScoreDimensionDtoConverters {

}
