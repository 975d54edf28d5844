/*
 * Shows a company's contacts as a list of departments above a list of members grouped by letter,
 * with a side index bar that scrolls the member list. Every load goes through getUserInfo to
 * ContactVM with a group id, where "-1" means the company root. The fragment observes the view
 * model's contactsItemModel and rebuilds both lists in setData2Department. Tapping a department
 * loads it and pushes it onto departmentItems, a path stack whose last entry is item. The back
 * control pops that stack, and the company name clears it.
 */
package com.torromex.okrt.android.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.FragmentContactBinding
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.pojo.ContactsItemModel
import com.torromex.okrt.android.pojo.DepartmentItem
import com.torromex.okrt.android.pojo.EmployeeItem
import com.torromex.okrt.android.ui.adapter.ContactDepartmentAdapter
import com.torromex.okrt.android.ui.adapter.MembersAdapter
import com.torromex.okrt.android.ui.base.BaseFragment
import com.torromex.okrt.android.ui.contact.InviteJoinActivity
import com.torromex.okrt.android.ui.dialog.PendingJoinMembersDialog
import com.torromex.okrt.android.ui.main.MainActivity
import com.torromex.okrt.android.ui.vm.ContactVM
import com.torromex.okrt.android.util.DeviceUtil
import com.torromex.okrt.android.view.IndexBar
import com.torromex.okrt.android.view.ItemDecordInfo
import com.torromex.okrt.android.view.SectionedItemDecoration

class ContactFragment : BaseFragment() {

    /**
     * The binding exists from getContentView until onDestroyView, so view access goes through ?.
     * and is skipped while it is null.
     */
    private var binding: FragmentContactBinding? = null
    var contactVM: ContactVM? = null
    override fun getContentView(): View? {
        binding = FragmentContactBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // The view model must exist before initSwipLayout registers observers on it and before the
        // first load of the company root.
        contactVM = ContactVM()
        initSwipLayout()
        getUserInfo("-1")

        binding?.mainContactImg?.setOnClickListener {
            // The cast yields null when the host is not MainActivity, and the !! then throws, so
            // the avatar opens the menu only under MainActivity.
            val mainActivity = activity as MainActivity?
            mainActivity!!.showMenuActivity()
        }
    }

    /**
     * item is the department currently shown, or null at the company root; departmentItems holds
     * the path from the first level down to it.
     */
    var item: DepartmentItem? = null
    var itemModel: ContactsItemModel? = null
    var departmentAdapter: ContactDepartmentAdapter? = null
    var employeeAdapter: MembersAdapter? = null
    /**
     * This one manager serves both the department list and the index bar; the member list gets its
     * own manager.
     */
    var layoutManager: LinearLayoutManager? = null
    private fun initSwipLayout() {
        layoutManager = LinearLayoutManager(context)
        departmentAdapter = ContactDepartmentAdapter()
        employeeAdapter = MembersAdapter()
        binding?.run {
            //部门列表
            cfDepartments.run {
                layoutManager = this@ContactFragment.layoutManager
                adapter = departmentAdapter;
            }

            val info = ItemDecordInfo()
            info.bgColor = resources.getColor(R.color.color_f3f4f6)
            // The decoration starts with no sections and receives them in setData2Department. It
            // must exist before the first result arrives, so it is built here before the observers
            // are registered.
            sectionedItemDecoration = SectionedItemDecoration(context, ArrayList(), info)
            cfMembers.layoutManager = LinearLayoutManager(context)
            cfMembers.adapter = employeeAdapter
            cfMembers.addItemDecoration(sectionedItemDecoration!!)


            departmentAdapter!!.setOnItemClickListener { adapter, view, position ->
                try {
                    mainContactCompany.setTextColor(resources.getColor(R.color.color_3068ff))
                    // The position is looked up in the model delivered last, and a position
                    // outside departList does nothing.
                    itemModel?.departList?.getOrNull(position)?.let {
                        item = itemModel!!.departList!![position]
                        getUserInfo(item!!.id)
                        // Tapping a department that is already on the path does not push it again.
                        // The back control appears only from the second level, e.g. company > A >
                        // B; at the first level only the company name leads back.
                        if (!departmentItems!!.contains(item!!)) {
                            departmentItems!!.add(item!!)
                            if (departmentItems!!.size > 1)
                                mainContactAskJoin.visibility = View.VISIBLE
                        }
                        mainContactMemNum.text = item!!.name
                        mainContactMemNum.visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            mainContactIndex //设置真实索引
                .setNeedRealIndex(true) //设置Index与Layout管理器同步
                .setmLayoutManager(layoutManager)
                .setmPressedShowTextView(tvSideBarHint)
            //设置监听
            mainContactIndex.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {
                override fun onIndexPressed(index: Int, text: String) {
                    // Jumps to the chosen letter by estimating its offset. posiSizeList[index - 1]
                    // is the running member count of the sections before the chosen one, or 0 for
                    // the first. The header height
                    // (30dp minus 2px) is taken out of the list height, the remaining row height
                    // is scaled by that count over all members, and one header per earlier section
                    // is added back. For example, with 1000px of rows, 20 members and
                    // posiSizeList[1] = 12, the third letter scrolls 1000*12/20 = 600 plus two
                    // headers. The
                    // multiplication comes before the division so integer division keeps the
                    // precision.
                    cfNestedScroll.scrollTo(
                        0,
                        (cfMembers.measuredHeight - stringList.size * (DeviceUtil.dp2px(
                            activity,
                            30f
                        ) - 2)) * (if (index > 0) posiSizeList[index - 1] else 0) / employeeList.size + index * (DeviceUtil.dp2px(
                            activity,
                            30f
                        ) - 2)
                    )
                    tvSideBarHint.visibility = View.VISIBLE
                    tvSideBarHint.text = text
                }

                override fun onMotionEventEnd() {
                    tvSideBarHint.visibility = View.GONE
                }
            })

            //返回上一级
            mainContactAskJoin.setOnClickListener {
                // The parent of the current item is loaded before the pop, and then the new last
                // entry becomes item. The control is visible only while the stack holds more than
                // one entry, so at least one remains after the pop, and it hides again once one is
                // left.
                getUserInfo(item!!.parentId)
                departmentItems?.let {
                    departmentItems!!.removeAt(departmentItems!!.size - 1)
                    item = departmentItems!![departmentItems!!.size - 1]
                    mainContactMemNum.text = item!!.name
                    if (departmentItems!!.size == 1)
                        mainContactAskJoin.visibility = View.GONE
                }
            }

            //根目录-公司
            mainContactCompany.setOnClickListener {
                // Acts only away from the root; at the root, tapping the company name does
                // nothing.
                if (item != null) {
                    getUserInfo("-1")
                    mainContactCompany.setTextColor(resources.getColor(R.color.color_959EB4))
                    mainContactMemNum.visibility = View.GONE
                    mainContactAskJoin.visibility = View.GONE
                    departmentItems!!.clear()
                    item = null
                }
            }

            //邀请成员
            mainContactInvite.setOnClickListener {
                startActivity(Intent(context, InviteJoinActivity::class.java))
            }

            // The pending-join button shows only when the super-admin flag equals 1; a null
            // userInfo throws here.
            if (MyApplication.getInstance().userPojo.userInfo!!.isSuperAdmin == 1) {
                mainContactJoin.visibility = View.VISIBLE
            } else {
                mainContactJoin.visibility = View.GONE
            }

            //查看待入职成员
            mainContactJoin.setOnClickListener {
                val dialog = PendingJoinMembersDialog.newInstance()
                dialog.callback = {
                    // After the dialog reports back, the list reloads at the root or at the
                    // current item.
                    if (item == null) {
                        getUserInfo("-1")
                    } else {
                        getUserInfo(item!!.id)
                    }
                }
                dialog.show(childFragmentManager)
            }
        }

        // Both observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        contactVM!!.contactsItemModel.observe(viewLifecycleOwner) {
            itemModel = it
            setData2Department(it)
        }

        contactVM!!.state.observe(viewLifecycleOwner, {
            // Every state except status 54003 goes to the default handling.
            if (it.status != 54003) {
                ApiState.handleDefaultState(requireContext(), it, null, null)
            }
        })
    }

    var sectionedItemDecoration: SectionedItemDecoration? = null

    /**
     * employeeList, stringList and posiSizeList are parallel views of the model's userList built
     * in setData2Department: the flattened members, one label per section and the running member
     * count per section. The scroll math in onIndexPressed reads all three.
     */
    var departmentItems: MutableList<DepartmentItem>? = ArrayList()
    var employeeList: MutableList<EmployeeItem> = ArrayList()
    var stringList: MutableList<String> = ArrayList()
    var posiSizeList: MutableList<Int> = ArrayList()
    override fun fragmentVisit() {
        super.fragmentVisit()
        // The header is refreshed each time fragmentVisit runs, not only when the view is created.
        initHeader()
    }

    private fun initHeader() {

        // 设置头像
        MyApplication.getInstance().userPojo?.run {
            // Failures such as a null userInfo are printed and leave the header as it was.
            try {
                binding?.run {
                    setGlideCropImage(
                        context,
                        userInfo!!.avatar,
                        mainContactImg as ImageView?
                    )
                    mainContactCompany.text = userInfo!!.companyName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun getUserInfo(groupId: String?) {
        // A null group id throws here.
        contactVM!!.getContactInfo(groupId!!)
    }

    private fun setData2Department(contactsItemModel: ContactsItemModel?) {
        // This is cleared before the null check, so a null model empties employeeList without
        // refreshing either adapter.
        employeeList.clear()
        contactsItemModel?.run {
            // 部门列表
            if (departList != null)
                departmentAdapter!!.setList(departList)
            else departmentAdapter!!.setList(ArrayList<DepartmentItem>())

            binding?.run {

                if (userList != null) {
                    // Example: sections with 3, 5 and 2 members give stringList their three
                    // graphemes, posiSizeList [3, 8, 10] and employeeList the 10 members in order.
                    // A null grapheme becomes an empty label, and null userInfos throws.
                    posiSizeList.clear()
                    stringList.clear()
                    var count: Int = 0
                    for (i in 0 until userList!!.size) {
                        stringList.add(userList!![i].grapheme ?: "")
                        employeeList.addAll(userList!![i].userInfos!!)
                        count += userList!![i].userInfos!!.size
                        posiSizeList.add(count)
                    }
                    employeeAdapter!!.replaceData(employeeList)
                    sectionedItemDecoration!!.setData(userList)
                    mainContactIndex.visibility = View.VISIBLE
                    mainContactIndex.setSourceDatas(stringList).requestLayout()
                } else {
                    // Without sections the index bar hides, and the member list shows the
                    // already-emptied employeeList.
                    mainContactIndex.visibility = View.GONE
                    employeeAdapter!!.replaceData(employeeList)
                }
            }

        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view.
        binding = null
    }
}
