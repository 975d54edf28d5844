/*
 * Gates an action behind Android runtime permissions. If the permissions are already held, the
 * caller's callback runs at once. Otherwise a confirmation dialog explains the need, and only its
 * positive button makes the XXPermissions library ask the system. The storage overloads pick the
 * permission set from the API level, while the generic overloads take both the permissions and the
 * dialog text from the caller. Each comes in a FragmentActivity form and a Fragment form, which
 * differ in where the activity comes from and which fragment manager hosts the dialog.
 */
package com.torromex.okrt.android.util

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torromex.okrt.android.ui.base.OkrAlertDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * Holds no fields, so one instance can serve any number of requests.
 */
class PermissionUtils {

    /**
     * successCallback runs either right away on the calling thread or later from the permission
     * result. Cancelling the dialog or denying means it never runs.
     */
    fun requestStoragePermission(context: FragmentActivity, successCallback: () -> Unit) {
        // On API 30 (R) and above only MANAGE_EXTERNAL_STORAGE is requested. Older versions get
        // the whole STORAGE group.
        val permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(Permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            Permission.Group.STORAGE
        }
        // When everything is already granted the dialog is skipped entirely, so the success path
        // needs no user interaction.
        if (XXPermissions.isGranted(context, permission)) {
            //有权限
            successCallback.invoke()
        } else {
            //没有权限
            OkrAlertDialog.instance3().apply {
                mainTitle = "权限提示"
                subtitle = "“源目标”想访问您的存储权限,存储权限将被用于选择文件上传或者下载附件的服务"
                positiveButtonText = "确定"
                negativeButtonText = "取消"
                // The request is started before dismiss(). requireActivity() here resolves on the
                // dialog, because FragmentActivity has no such member, so it is read while the
                // dialog is still attached.
                positiveButtonListener = {
                    //授权回调
                    XXPermissions.with(requireActivity()).permission(permission).request(object :
                        OnPermissionCallback {
                        // Invokes the callback whatever the all flag says, so a partial grant of a
                        // multi-permission set also counts as success.
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            successCallback.invoke()
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // On permanent denial the user is sent to the app's permission
                            // settings with the denied list. successCallback is not invoked from
                            // there, even if they grant it in settings.
                            if (never) {
                                ToastUtils.showToastShort(context, "被永久拒绝授权，请手动授予读取本地文件的权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(context, permissions)
                            } else {
                                ToastUtils.showToastShort(context, "获取读取本地文件的权限失败")
                            }
                        }
                    })

                    dismiss()
                }
                // Cancelling only closes the dialog: no toast and no callback.
                negativeButtonListener = {
                    dismiss()
                }
            }.show(context.supportFragmentManager)
        }
    }

    /**
     * Same flow as the activity overload, but the activity is looked up from the fragment each
     * time. The dialog goes on childFragmentManager, which ties it to this fragment's lifecycle.
     */
    fun requestStoragePermission(context: Fragment, successCallback: () -> Unit) {
        val permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(Permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            Permission.Group.STORAGE
        }
        // requireActivity() throws IllegalStateException if the fragment is detached, both here
        // and when the result callbacks run later.
        if (XXPermissions.isGranted(context.requireActivity(), permission)) {
            //有权限
            successCallback.invoke()
        } else {
            //没有权限
            OkrAlertDialog.instance3().apply {
                mainTitle = "权限提示"
                subtitle = "“源目标”想访问您的存储权限,存储权限将被用于选择照片上传的服务"
                positiveButtonText = "确定"
                negativeButtonText = "取消"
                positiveButtonListener = {
                    //授权回调
                    XXPermissions.with(context.requireActivity())
                        .permission(permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                successCallback.invoke()
                            }

                            // The toast and the settings launch both need the fragment to still be
                            // attached when the result arrives.
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    ToastUtils.showToastShort(
                                        context.requireActivity(),
                                        "被永久拒绝授权，请手动授予读取本地文件的权限"
                                    )
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(
                                        context.requireActivity(),
                                        permissions
                                    )
                                } else {
                                    ToastUtils.showToastShort(
                                        context.requireActivity(),
                                        "获取读取本地文件的权限失败"
                                    )
                                }
                            }
                        })

                    dismiss()
                }
                negativeButtonListener = {
                    dismiss()
                }
            }.show(context.childFragmentManager)
        }
    }

    /**
     * Generic activity form: the caller supplies the permissions and the dialog subtitle, while
     * the title and button texts stay fixed.
     */
    fun requestPermission(
        context: FragmentActivity,
        noticeMsg: String, permissions: Array<String>,
        successCallback: () -> Unit
    ) {
        if (XXPermissions.isGranted(context, permissions)) {
            //有权限
            successCallback.invoke()
        } else {
            //没有权限
            OkrAlertDialog.instance3().apply {
                mainTitle = "权限提示"
                subtitle = noticeMsg
                positiveButtonText = "确定"
                negativeButtonText = "取消"
                // Same ordering as the storage overload: request first, then dismiss(), with
                // requireActivity() taken from the dialog.
                positiveButtonListener = {
                    //授权回调
                    XXPermissions.with(requireActivity()).permission(permissions).request(object :
                        OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            successCallback.invoke()
                        }

                        // This permissions parameter shadows the method's array and holds only the
                        // denied entries, so the settings page is opened for those alone.
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                ToastUtils.showToastShort(context, "被永久拒绝授权，请手动授予权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(context, permissions)
                            } else {
                                ToastUtils.showToastShort(context, "获取权限失败")
                            }
                        }
                    })

                    dismiss()
                }
                negativeButtonListener = {
                    dismiss()
                }
            }.show(context.supportFragmentManager)
        }
    }

    /**
     * Fragment form of the generic request. The dialog is hosted by childFragmentManager and every
     * activity lookup goes through requireActivity().
     */
    fun requestPermission(
        context: Fragment,
        noticeMsg: String, permissions: Array<String>,
        successCallback: () -> Unit
    ) {
        if (XXPermissions.isGranted(context.requireActivity(), permissions)) {
            //有权限
            successCallback.invoke()
        } else {
            //没有权限
            OkrAlertDialog.instance3().apply {
                mainTitle = "权限提示"
                subtitle = noticeMsg
                positiveButtonText = "确定"
                negativeButtonText = "取消"
                positiveButtonListener = {
                    //授权回调
                    XXPermissions.with(context.requireActivity()).permission(permissions).request(
                        object : OnPermissionCallback {
                            // As in the other overloads, success fires regardless of all.
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                successCallback.invoke()
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                if (never) {
                                    ToastUtils.showToastShort(
                                        context.requireActivity(),
                                        "被永久拒绝授权，请手动授予权限"
                                    )
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(
                                        context.requireActivity(),
                                        permissions
                                    )
                                } else {
                                    ToastUtils.showToastShort(
                                        context.requireActivity(),
                                        "获取权限失败"
                                    )
                                }
                            }
                        })

                    dismiss()
                }
                // Dismissing leaves successCallback uncalled, the same outcome as a denial but
                // without a toast.
                negativeButtonListener = {
                    dismiss()
                }
            }.show(context.childFragmentManager)
        }
    }

}
