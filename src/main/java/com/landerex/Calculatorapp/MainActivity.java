/*
 * Main calculator screen. On creation it loads the saved colour, dark mode, vibration and sound
 * settings into Statics, where fragments read them. It then sets up the toolbar, a banner ad, the
 * history and menu buttons, and a ViewPager holding three fragments. Data from the first, third
 * and fourth fragments' listeners is handed to updateTextField of the SecondFragment held in the
 * fragment2 container. The pager moves through prev, next or a page index sent by a fragment, and
 * the ad view is paused, resumed and destroyed along with the activity.
 */
package com.landerex.Calculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements

        FirstFragment.OnFragmentInteractionListener,

        SecondFragment.OnFragmentInteractionListener2,

        ThirdFragment.OnFragmentInteractionListener3,

        FourFragment.OnFragmentInteractionListener4, ExampleBottomSheetDialog.BottomSheetListener,ViewPager.OnPageChangeListener {

    private String out;
    TextView title;
    private ConstraintLayout colorLayout;
    Toolbar toolbar;
    private Bundle results;
    Button history;
    DBHelper dbHelper;
    String s;

    String x = "";
    private AdView mAdView;
    Button next_btn, prev_btn, menu_btn;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    ConstraintLayout fragmentContainer;
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        colorLayout = findViewById(R.id.constraintLayout);
        fragmentContainer = findViewById(R.id.fragment_container);
        title = findViewById(R.id.title);
        prfManager prf = new prfManager(getApplicationContext());
        // The colour must be in Statics before the pager fragments build their views, since
        // FourFragment, for one, reads it in onCreateView.
        Statics.mDefaultColor = prf.GetColor();
        colorLayout.setBackgroundColor(Statics.mDefaultColor);
        title.setBackgroundColor(Statics.mDefaultColor);
        fragmentContainer.setBackgroundColor(Statics.mDefaultColor);
        findViewById(R.id.fragment2).setBackgroundColor(Statics.mDefaultColor);
        // Applies the saved night mode app-wide.
        if (prf.GetDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Copied into Statics so fragments can check the flags on every key press.
        if (prf.GetVib()) {
            Statics.Vib = true;
        } else {
            Statics.Vib = false;
        }
        if (prf.GetSound()) {
            Statics.Sound = true;
        } else {
            Statics.Sound = false;
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Statics.mDefaultColor);
        setSupportActionBar(toolbar);
        dbHelper = new DBHelper(this);
        history = findViewById(R.id.mybutton);
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen queries entries by this name, so only history stored under
                // STANDARD is listed.
                Intent i = new Intent(getApplicationContext(), History_RV.class);
                    i.putExtra("calcName","STANDARD");
                startActivity(i);
            }
        });


        prev_btn = findViewById(R.id.prev_btn);
        next_btn = findViewById(R.id.next_btn);
        menu_btn = findViewById(R.id.menu_btn);
        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExampleBottomSheetDialog bottomSheet = new ExampleBottomSheetDialog();
                bottomSheet.show(getSupportFragmentManager(),"ExampleBottomSheetDialog");
            }
        });

        viewPager = findViewById(R.id.viewPager);
        viewPager.setBackgroundColor(Statics.mDefaultColor);
        setupViewPager(viewPager);
    }

    /**
     * ViewPager clamps the index, so prev on the first page (0 - 1 = -1) stays on page 0, and next
     * on the last page likewise stays put.
     */
    public void prev(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    public void next(View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are indexed in the order they are added: 0 is FirstFragment, 1 is ThirdFragment
        // and 2 is FourFragment. OnPageChanged uses these indexes.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new FirstFragment());
        viewPagerAdapter.addFragment(new ThirdFragment());
        viewPagerAdapter.addFragment(new FourFragment());

        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void OnPageChanged(int data) {
        // Jumps to the given page without the smooth scroll that prev and next use; for example, 2
        // shows FourFragment.
        viewPager.setCurrentItem(data);
    }

    public void onButtonClicked(String text) {
    }

    @Override
    public void onFragmentInteraction4(String data) {
        // SecondFragment sits in its own container outside the pager, so it is looked up by
        // container id on each call. The cast and call expect it to be present.
        SecondFragment fragment2 = (SecondFragment) getSupportFragmentManager().findFragmentById(R.id.fragment2);
       fragment2.updateTextField(data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.textUpdate) {
            // The textUpdate item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(String data) {
        SecondFragment fragment2 = (SecondFragment) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        fragment2.updateTextField(data);

    }

    @Override
    public void onFragmentInteraction3(String data) {
        SecondFragment fragment2 = (SecondFragment) getSupportFragmentManager().findFragmentById(R.id.fragment2);
        fragment2.updateTextField(data);

    }

    /**
     * Data from SecondFragment's own listener is not used.
     */
    @Override
    public void onFragmentInteraction2(String data) {
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and the ones below it in the same task, rather than returning to an
        // earlier screen.
        finishAffinity();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The ad view is torn down before the activity itself.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * None of the page-change callbacks do anything.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
