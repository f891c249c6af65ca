/*
 * Pager adapter over two parallel lists, page fragments and titles. It is built with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed state.
 */
package app.ui.clean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        // clear notifies the pager, but addFragment does not, so the pager sees added pages only
        // after notifyDataSetChanged is called.
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every page title is the empty string.
        if (titles.size() == 0) {
            return "";
        }
        return titles.get(position);
    }

    public void addFragment(final Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags and finds existing page fragments by this id, so the hash code
        // ties each id to the fragment instance rather than to its position.
        return fragments.get(position).hashCode();
    }

    public int getFragmentIndex(Fragment subFragment) {
        // Returns -1 when the fragment is not in the list; matching uses equals.
        return fragments.indexOf(subFragment);
    }
}
