/*
 * Supplies a ViewPager2 with a fixed set of fragment instances and pages through them in list
 * order. setLists copies the given fragments into its own list, records each one's hash code as
 * its item id, then redraws all pages. getItemId and containsItem answer from those ids so the
 * pager can tell kept fragments from replaced ones.
 */
package com.torromex.okrt.android.ui.main.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torromex.okrt.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPageFramentOkrAdapter extends FragmentStateAdapter   {

    public List<BaseFragment> lists = new ArrayList<>();
    /**
     * Parallel to lists: ids.get(i) is the hash code of lists.get(i), widened to long.
     */
    public List<Long> ids = new ArrayList<>();



    public ViewPageFramentOkrAdapter(Fragment fragment) {
        super(fragment);
    }

    public ViewPageFramentOkrAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPageFramentOkrAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setLists(List<BaseFragment> lists){
        this.lists.clear();
        this.ids.clear();
        this.lists.addAll(lists);
        for (int i = 0; i < this.lists.size(); i++){
            this.ids.add(Long.valueOf(this.lists.get(i).hashCode()));
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return lists.get(position);
    }

    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // With no ids recorded, the position itself serves as the id.
        if (ids == null || ids.size() <= 0){
            return position;
        }
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        if (ids == null || ids.size() <= 0){
            return false;
        }
        return ids.contains(itemId);
    }
}
