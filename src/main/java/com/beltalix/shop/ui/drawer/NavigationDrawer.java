/*
 * A side menu view with six rows that switches the activity's main content. A click goes through
 * onClick to switchToItem. That method closes the drawer, marks exactly one row as selected and
 * recolours every row through setRowsData. It then posts a task that swaps the logo or header area
 * and replaces the fragment in homeContainer; the language row instead asks the presenter to
 * change language. The selected flags kept on each row are the state that setRowsData reads, and
 * subclasses supply closeDrawer.
 */
package com.beltalix.shop.ui.drawer;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltalix.shop.R;
import com.beltalix.shop.ui.login.LoginActivity;
import com.beltalix.shop.ui.main.MainContract;
import com.beltalix.shop.ui.main.aboutus.AboutUsFragment;
import com.beltalix.shop.ui.main.categories.CategoriesFragment;
import com.beltalix.shop.ui.main.contactus.ContactUsView;
import com.beltalix.shop.ui.main.home.HomeFragment;
import com.beltalix.shop.ui.main.wishlist.WishListView;
import com.beltalix.shop.util.LocalSettings;

public abstract class NavigationDrawer extends LinearLayout implements View.OnClickListener {

    /**
     * The six rows are assigned in initialization from the inflated layout and stay null before
     * that, so setRowsData and switchToItem need initialization to have run.
     */
    public NavigationDrawerItem ndiHome;
    public NavigationDrawerItem ndiCategories;
    public NavigationDrawerItem ndiWishList;
    public NavigationDrawerItem ndiAboutUs;
    public NavigationDrawerItem ndiContactUs;
    public NavigationDrawerItem ndiLanguage;
    /**
     * Views owned by the hosting screen. Each navigation task shows one of logoContainer and
     * headerContainer and hides the other, and puts the screen name into title when the header is
     * shown.
     */
    public FrameLayout logoContainer;
    public FrameLayout headerContainer;
    public TextView title;
    private Activity activity;
    /**
     * Created on the first switch and then reused, so removeCallbacksAndMessages can cancel a task
     * still pending from an earlier switch.
     */
    private Handler handler;
    private FragmentManager fragmentManager;
    private MainContract.Presenter presenter;

    /**
     * Inflation must come before setRowsData because setRowsData reads the row fields. At this
     * point every row reports unselected, so all rows start in drawer_color.
     */
    public NavigationDrawer(Activity activity, FragmentManager fragmentManager, FrameLayout logo, FrameLayout headerContainer, TextView title, MainContract.Presenter presenter) {
        super(activity);
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.logoContainer = logo;
        this.headerContainer = headerContainer;
        this.title = title;
        this.presenter = presenter;
        initialization();
        setRowsData();
    }

    private void initialization() {
        // Passing attachToRoot as true puts the layout's views under this LinearLayout, which is
        // what lets the findViewById calls below find the rows.
        LayoutInflater.from(activity).inflate(R.layout.navigation_drawer, this, true);
        ndiHome = findViewById(R.id.ndi_home);
        ndiHome.setOnClickListener(this);
        ndiCategories = findViewById(R.id.ndi_categories);
        ndiCategories.setOnClickListener(this);
        ndiWishList = findViewById(R.id.ndi_wishlist);
        ndiWishList.setOnClickListener(this);
        ndiAboutUs = findViewById(R.id.ndi_about_us);
        ndiAboutUs.setOnClickListener(this);
        ndiContactUs = findViewById(R.id.ndi_contact_us);
        ndiContactUs.setOnClickListener(this);
        ndiLanguage = findViewById(R.id.ndi_language);
        ndiLanguage.setOnClickListener(this);
    }

    /**
     * Resets the label, icon and colour of every row from its selected flag: colorPrimary for the
     * selected row and drawer_color for the others. The language row goes through
     * setItemDataWithIcons, which sets its icon directly instead of through Picasso.
     */
    public void setRowsData() {
        if (ndiHome.isSelected()) {
            ndiHome.setItemData(activity.getString(R.string.home), R.drawable.home, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiHome.setItemData(activity.getString(R.string.home), R.drawable.home, ContextCompat.getColor(activity, R.color.drawer_color));
        }
        if (ndiCategories.isSelected()) {
            ndiCategories.setItemData(activity.getString(R.string.categories), R.drawable.categories, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiCategories.setItemData(activity.getString(R.string.categories), R.drawable.categories, ContextCompat.getColor(activity, R.color.drawer_color));
        }
        if (ndiWishList.isSelected()) {
            ndiWishList.setItemData(activity.getString(R.string.wishlist), R.drawable.favourites, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiWishList.setItemData(activity.getString(R.string.wishlist), R.drawable.favourites, ContextCompat.getColor(activity, R.color.drawer_color));
        }
        if (ndiAboutUs.isSelected()) {
            ndiAboutUs.setItemData(activity.getString(R.string.about_us), R.drawable.about_us, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiAboutUs.setItemData(activity.getString(R.string.about_us), R.drawable.about_us, ContextCompat.getColor(activity, R.color.drawer_color));
        }
        if (ndiContactUs.isSelected()) {
            ndiContactUs.setItemData(activity.getString(R.string.contactUs), R.drawable.help, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiContactUs.setItemData(activity.getString(R.string.contactUs), R.drawable.help, ContextCompat.getColor(activity, R.color.drawer_color));
        }
        if (ndiLanguage.isSelected()) {
            ndiLanguage.setItemDataWithIcons(activity.getString(R.string.language), R.drawable.ic_language_primary_24dp, ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            ndiLanguage.setItemDataWithIcons(activity.getString(R.string.language), R.drawable.ic_language_primary_24dp, ContextCompat.getColor(activity, R.color.drawer_color));
        }
    }

    /**
     * Each replacement is added to the back stack with no name, so Back undoes the last switch of
     * homeContainer.
     */
    private void replaceFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.homeContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onClick(View view) {
        // Clicks always take the zero-delay path. The clicked row's view id doubles as the item
        // key that switchToItem matches against.
        switchToItem(view.getId(), true);
    }

    /**
     * Can also be called from outside with a row id. With fast false the content change waits 500
     * ms; with fast true it is posted with 0 delay, which still runs later from the handler's
     * queue, not inline. An id that matches no case still closes the drawer and cancels any
     * pending task, but changes nothing else.
     */
    public void switchToItem(int item, boolean fast) {
        closeDrawer();
        if (handler == null) {
            // new Handler() binds to the current thread's Looper, so the first switch must be made
            // on a thread that has one, such as the UI thread.
            handler = new Handler();
        } else {
            // Dropping pending callbacks means that when two switches come quickly, only the
            // second one's task runs.
            handler.removeCallbacksAndMessages(null);
        }
        switch (item) {
            case R.id.ndi_home:
                ndiHome.setSelected(true);
                ndiCategories.setSelected(false);
                ndiWishList.setSelected(false);
                ndiContactUs.setSelected(false);
                ndiAboutUs.setSelected(false);
                ndiLanguage.setSelected(false);
                // Runs only after all six flags are updated, so the colours show the new selection
                // at once, before the posted task runs.
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Home shows the logo instead of the titled header, so no title is set in
                        // this branch.
                        logoContainer.setVisibility(VISIBLE);
                        headerContainer.setVisibility(GONE);
                        replaceFragment(new HomeFragment());
                    }
                }, fast ? 0 : 500);
                break;
            case R.id.ndi_categories:
                ndiHome.setSelected(false);
                ndiCategories.setSelected(true);
                ndiWishList.setSelected(false);
                ndiContactUs.setSelected(false);
                ndiAboutUs.setSelected(false);
                ndiLanguage.setSelected(false);
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logoContainer.setVisibility(GONE);
                        headerContainer.setVisibility(VISIBLE);
                        title.setText(activity.getResources().getString(R.string.categories));
                        replaceFragment(new CategoriesFragment());
                    }
                }, fast ? 0 : 500);
                break;
            case R.id.ndi_wishlist:
                ndiHome.setSelected(false);
                ndiCategories.setSelected(false);
                ndiWishList.setSelected(true);
                ndiContactUs.setSelected(false);
                ndiAboutUs.setSelected(false);
                ndiLanguage.setSelected(false);
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only a logged-in user gets the wish list. Otherwise the login screen
                        // starts and the content, header and title stay as they were, even though
                        // the wish list row is already highlighted.
                        if (!LocalSettings.INSTANCE.getUserLoginStatus()) {
                            LoginActivity.Companion.start(activity);
                        } else {
                            logoContainer.setVisibility(GONE);
                            headerContainer.setVisibility(VISIBLE);
                            title.setText(activity.getResources().getString(R.string.wishlist));
                            replaceFragment(new WishListView());
                        }
                    }
                }, fast ? 0 : 500);
                break;
            case R.id.ndi_about_us:
                ndiHome.setSelected(false);
                ndiCategories.setSelected(false);
                ndiWishList.setSelected(false);
                ndiContactUs.setSelected(false);
                ndiAboutUs.setSelected(true);
                ndiLanguage.setSelected(false);
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logoContainer.setVisibility(GONE);
                        headerContainer.setVisibility(VISIBLE);
                        title.setText(activity.getResources().getString(R.string.about_us));
                        replaceFragment(new AboutUsFragment());
                    }
                }, fast ? 0 : 500);
                break;
            case R.id.ndi_contact_us:
                ndiHome.setSelected(false);
                ndiCategories.setSelected(false);
                ndiWishList.setSelected(false);
                ndiContactUs.setSelected(true);
                ndiAboutUs.setSelected(false);
                ndiLanguage.setSelected(false);
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        logoContainer.setVisibility(GONE);
                        headerContainer.setVisibility(VISIBLE);
                        title.setText(activity.getResources().getString(R.string.contactUs));
                        replaceFragment(new ContactUsView());
                    }
                }, fast ? 0 : 500);
                break;
            case R.id.ndi_language:
                ndiHome.setSelected(false);
                ndiCategories.setSelected(false);
                ndiWishList.setSelected(false);
                ndiContactUs.setSelected(false);
                ndiAboutUs.setSelected(false);
                ndiLanguage.setSelected(true);
                setRowsData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the target language from the row's current label: exactly
                        // "English" gives "en", and any other text gives "ar". The label is the
                        // R.string.language text set in setRowsData.
                        if (ndiLanguage.getText().equals("English")) {
                            presenter.switchLanguage("en");
                        } else {
                            presenter.switchLanguage("ar");
                        }
                    }
                }, fast ? 0 : 500);
                break;
        }
    }

    /**
     * Implemented by subclasses. switchToItem calls it first, before changing any selection or
     * posting any task.
     */
    public abstract void closeDrawer();

}
