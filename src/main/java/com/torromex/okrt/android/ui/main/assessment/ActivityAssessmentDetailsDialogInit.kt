/*
 * Each call of this private callback returns a new AddProjectMemberDialogCanInit.
 */
package com.torromex.okrt.android.ui.main.assessment

private object ActivityAssessmentDetailsDialogInit : () -> AddProjectMemberDialogCanInit {
    override fun invoke(): AddProjectMemberDialogCanInit {
        return AddProjectMemberDialogCanInit()
    }

}
