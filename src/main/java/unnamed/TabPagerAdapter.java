/*
 * Keeps a ViewPager and the ActionBarSherlock tab bar in step, with one fragment per tab. The
 * constructor attaches the adapter to the pager and listens for page changes. addTab records a
 * fragment class name, registers this object as the tab listener and adds the tab. Swiping a page
 * selects the matching tab, and selecting a tab moves the pager. Tab positions and page positions
 * match only while every tab is added through addTab, in order.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabListener {
   public void addTab(Tab tab, Class<?> fragmentClass) {
      // Only the class name is kept, and the fragment is built lazily in getItem.
      tabClasses.add(fragmentClass.getName());
      tab.setTabListener(this);
      actionBar.addTab(tab);
      // The pager is told that the count has grown so the new page can be shown.
      notifyDataSetChanged();
   }

   @Override
   public int getCount() {
      return tabClasses.size();
   }

   @Override
   public Fragment getItem(int position) {
      // The fragment is built by class name with no arguments. FragmentPagerAdapter calls this
      // only when the FragmentManager does not already hold a fragment for the position.
      return Fragment.instantiate(context, tabClasses.get(position), null);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // do nothing
   }

   @Override
   public void onPageSelected(int position) {
      // A swipe selects the matching tab. That tab selection calls back onTabSelected, which sets
      // the pager to the page it is already on.
      actionBar.setSelectedNavigationItem(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      // do nothing
   }

   @Override
   public void onTabSelected(Tab selectedTab, FragmentTransaction fragmentTransaction) {
      pager.setCurrentItem(selectedTab.getPosition());
   }

   @Override
   public void onTabUnselected(Tab selectedTab, FragmentTransaction fragmentTransaction) {
      // do nothing
   }

   @Override
   public void onTabReselected(Tab selectedTab, FragmentTransaction fragmentTransaction) {
      // do nothing
   }

   public TabPagerAdapter(SherlockFragmentActivity activity, ViewPager pager) {
      super(activity.getSupportFragmentManager());
      this.context = activity;
      actionBar = activity.getSupportActionBar();
      this.pager = pager;
      // The adapter registers itself in the constructor, so the pager is wired before any tab
      // exists and starts with a count of zero.
      this.pager.setAdapter(this);
      this.pager.setOnPageChangeListener(this);
   }

   private final Context context;
   private final ActionBar actionBar;
   private final ViewPager pager;
   private final ArrayList<String> tabClasses = new ArrayList<String>();
}
