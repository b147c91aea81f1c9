/*
 * Hosts the main screen: a toolbar with a navigation drawer, a content frame that a Cicerone
 * navigator fills with fragments, and Google/Firebase sign-in shown in the drawer header. onCreate
 * runs the setup steps in a fixed order, then asks the presenter for the first screen and may show
 * a rate prompt. The navigator is attached only between onResumeFragments and onPause. Purchase
 * flags live in this activity's private preferences and hide drawer items; onSkusLoaded reconciles
 * them with what billing reports. Drawer clicks go to presenter methods or to direct intents.
 */
package com.norretia.myapplist.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.signin.GoogleSignInPresenter;
import com.norretia.myapplist.ui.drawer.DrawerView;
import com.norretia.myapplist.repository.billing.BillingPresenter;
import com.norretia.myapplist.repository.billing.BillingView;
import com.norretia.myapplist.util.AppUtils;
import com.norretia.myapplist.util.CircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.AdView;

import i.b.a.a.u0;
import i.b.a.a.w;

import java.util.Calendar;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.android.support.SupportAppNavigator;
import timber.log.Timber;

public class HomeActivity extends b.a.a.b_2 implements DrawerView, BillingView, NavigationView.OnNavigationItemSelectedListener {

    @SuppressWarnings("CanBeFinal")
    Toolbar toolbar;
    @SuppressWarnings("CanBeFinal")
    DrawerLayout drawer;
    @SuppressWarnings("CanBeFinal")
    NavigationView navigationView;
    @SuppressWarnings("CanBeFinal")
    FrameLayout frameLayout;
    @SuppressWarnings("CanBeFinal")
    AdView mAdView;

    /**
     * Handles header sign-in clicks, the sign-in result and every screen-opening drawer item.
     */
    @SuppressWarnings("CanBeFinal")
    GoogleSignInPresenter presenter;

    /**
     * Started in restoreAdsState, given every activity result in onActivityResult, and
     * disconnected in onDestroy.
     */
    @SuppressWarnings("CanBeFinal")
    BillingPresenter billingManager;

    private NavigatorHolder navigatorHolder;
    private Navigator fragmentNavigator;
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    /**
     * Cached purchase flags. They are filled from preferences before billing starts, because
     * onSkusLoaded unboxes them and would throw on null.
     */
    private Boolean hasNoAds;
    private Boolean hasDonated;

    /**
     * Anchored to the window's root view, so the snackbar works whichever fragment fills the
     * content frame.
     */
    private void showSnackbar(String message) {
        Snackbar.make(getWindow().getDecorView().getRootView(),
                message, Snackbar.LENGTH_LONG)
                .show();
    }

    //Setup
    private void setupDrawer() {
        a(toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar indicator to the drawer's current open or closed state,
        // which otherwise can be wrong after recreation.
        toggle.syncState();
    }

    private void setupNavigator() {
        // Fragment transactions from navigation commands go into the contentFrame container.
        fragmentNavigator = new SupportAppNavigator(this, getSupportFragmentManager(), R.id.contentFrame);
        // The holder is shared app-wide; this navigator is handed to it only in onResumeFragments.
        navigatorHolder = MyApplication.instance.getNavigatorHolder();
    }

    private void setupGoogleSignIn() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // An ID token and the email are requested on top of the default sign-in scope.
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, builder.build());

        firebaseAuth = FirebaseAuth.getInstance();
    }

    private void restoreAdsState() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        hasNoAds = prefs.getBoolean("no_ads", false);
        hasDonated = prefs.getBoolean("donate", false);
        // Drawer items for purchases already recorded are hidden. Both flags default to false, so
        // on a fresh install both items show.
        navigationView.getMenu().findItem(R.id.nav_no_ads).setVisible(!hasNoAds);
        navigationView.getMenu().findItem(R.id.nav_donate).setVisible(!hasDonated);

        // Billing starts only after the flags are set, so later onSkusLoaded calls compare against
        // real values.
        billingManager.startBilling((Activity) this);
    }

    private void setupNavigationHeader() {

        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);

        TextView textVersion = header.findViewById(R.id.textVersion);
        try {
            // If the package lookup fails, the error is only logged and the version text stays as
            // the layout defines it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            textVersion.setText(getString(R.string.nav_header_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "getPackageInfo");
        }

        ImageView imageSignIn = header.findViewById(R.id.buttonSign);
        // The lambda reads googleSignInClient and firebaseAuth at click time, so setupGoogleSignIn
        // must have run before any click.
        imageSignIn.setOnClickListener(v -> presenter.toggleSignIn(this, googleSignInClient, firebaseAuth));
    }

    /**
     * Shows the rate prompt at most once per due period. The first call only schedules it five
     * days ahead; later calls show it once the stored time has passed. Example: a first call on
     * day 0 stores day 5, a call on day 3 returns, and a call on day 6 shows the dialog; Later
     * then moves the due time to day 11.
     */
    private void showRateDialogIfDue() {
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // This flag is cleared for good by Rate now or No thanks.
        if (!prefs.getBoolean("rate_dialog", true)) {
            return;
        }

        // Computed before the checks because both the first-run schedule and the Later button
        // reuse it as now plus five days.
        final Calendar lateTime = Calendar.getInstance();
        lateTime.add(Calendar.DATE, 5);
        if (prefs.getBoolean("rate_dialog_first_show", true)) {
            prefs.edit().putLong("rate_dialog_late", lateTime.getTimeInMillis()).apply();
            prefs.edit().putBoolean("rate_dialog_first_show", false).apply();
            return;
        }

        // If the key is absent, the default lies in the future, so the method returns without
        // showing anything.
        long time = prefs.getLong("rate_dialog_late", lateTime.getTimeInMillis());
        if (Calendar.getInstance().getTimeInMillis() < time) {
            return;
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.rate_dialog_title);
        builder.setIcon(R.drawable.ic_thumb_up_black_24dp);
        builder.setMessage(R.string.rate_dialog_message);
        // Not cancelable, so the dialog closes only through one of the three buttons, and each
        // button records a choice.
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.rate_now, (dialog, id) -> {
            prefs.edit().putBoolean("rate_dialog", false).apply();
            AppUtils.rateApp();
        });
        builder.setNeutralButton(R.string.rate_late, (dialog, id) -> {
            prefs.edit().putLong("rate_dialog_late", lateTime.getTimeInMillis()).apply();
        });
        builder.setNegativeButton(R.string.no_thanks, (dialog, id) -> {
            prefs.edit().putBoolean("rate_dialog", false).apply();
        });

        builder.show();
    }

    //Overriding
    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result goes to the billing client before super and before the sign-in check,
        // whatever its request code.
        billingManager.getBillingClient().a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in intent
        if (requestCode == 9001) {
            presenter.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data), firebaseAuth);
        }
    }

    //Activity methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before the setup calls below, which all use the bound views.
        ButterKnife.bind(this);

        // setupGoogleSignIn precedes the header setup whose click lambda uses its client.
        // restoreAdsState needs the bound navigationView for its menu.
        setupDrawer();
        setupGoogleSignIn();
        setupNavigationHeader();
        setupNavigator();
        restoreAdsState();

        // After recreation the fragment manager restores the previous fragments, so this keeps a
        // second start screen from being pushed.
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            // Open the start screen only when no fragment is shown yet
            presenter.openMainScreen();

        }

        // Runs on every creation, including recreation after a configuration change.
        showRateDialogIfDue();
    }

    @Override
    protected void onDestroy() {
        // Billing is disconnected before teardown; it was started in onCreate through
        // restoreAdsState.
        billingManager.disconnect();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Detaching here and reattaching in onResumeFragments keeps navigation commands from
        // touching fragments while paused; Cicerone holds them until a navigator is set again.
        navigatorHolder.removeNavigator();
        super.onPause();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // onResumeFragments is used rather than onResume, so restored fragments are resumed before
        // queued navigation commands run.
        navigatorHolder.setNavigator(fragmentNavigator);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the header each time the activity becomes visible, reflecting the current
        // Firebase user even if it changed while stopped.
        updateUserInfo(firebaseAuth.getCurrentUser());
    }

    //View methods
    @Override
    public void showError(int resId) {
        showErrorDialog(getString(resId));
    }

    @Override
    public void showError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void showGreeting(String user) {
        showSnackbar(user);
    }

    //Click listeners
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Unknown item ids fall through; the drawer still closes and the click is still reported
        // as handled.
        switch (item.getItemId()) {
            case R.id.nav_apps:
                presenter.replaceWithMainScreen();
                break;
            case R.id.nav_cats:
                presenter.openCategoriesScreen();
                break;
            case R.id.nav_backup_restore:
                presenter.openRestoreBackupScreen();
                break;
            case R.id.nav_backup_save:
                presenter.openSaveBackupScreen();
                break;
            case R.id.nav_rate:
                AppUtils.rateApp();
                break;
            case R.id.nav_send_email:
                ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
                // The message/rfc822 type asks the chooser for apps that handle email messages.
                builder.setType("message/rfc822");
                builder.addEmailTo("developer@mail.example");
                builder.setSubject(getString(R.string.app_name));
                builder.setText(getString(R.string.text_email));
                builder.setChooserTitle(getString(R.string.chooser_email));
                builder.startChooser();
                break;
            case R.id.nav_privacy_policy:
                AppUtils.openPrivacyPolicy(this);
                break;
        }

        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the clicked item as selected in the drawer.
        return true;
    }

    @Override
    public void updateUserInfo(FirebaseUser user) {
        View header = navigationView.getHeaderView(0);
        ImageView imageSignIn = header.findViewById(R.id.buttonSign);
        ImageView imageView = header.findViewById(R.id.imageView);
        TextView textTitle = header.findViewById(R.id.textUserName);
        TextView textSubtitle = header.findViewById(R.id.textEmail);
        // With no user the header reverts to the placeholder texts and the sign-in icon; with a
        // user the same button shows the sign-out icon.
        if (user == null) {
            textTitle.setText(R.string.nav_header_title);
            textSubtitle.setText(R.string.nav_header_subtitle);
            imageSignIn.setImageResource(R.drawable.ic_login);
            imageView.setImageResource(R.drawable.ic_add_user);
        } else {
            textTitle.setText(user.getDisplayName());
            textSubtitle.setText(user.getEmail());
            imageSignIn.setImageResource(R.drawable.ic_logout);
            Uri photoUrl = user.getPhotoUrl();
            if (photoUrl == null) {
                imageView.setImageResource(R.drawable.ic_no_photo);
            } else {
                // Passing resource id 0 makes loadAvatar take the URL branch.
                loadAvatar(imageView, 0, photoUrl);
            }
        }
    }

    /**
     * Loads a drawable resource when resId is positive, otherwise the URL. Both paths resize to
     * 100x100, center-crop, and cut a circle through CircleTransformation.
     */
    private void loadAvatar(ImageView imageView, int resId, Uri url) {
        if (resId > 0) {
            RequestCreator creator = Picasso
                    .with(this)
                    .load(resId);
            creator = creator.resize(100, 100);
            creator = creator.centerCrop();
            creator = creator.transform(new CircleTransformation());
            creator.into(imageView);
        } else {
            RequestCreator creator = Picasso
                    .with(this)
                    .load(url);
            creator = creator.resize(100, 100);
            creator = creator.centerCrop();
            creator = creator.transform(new CircleTransformation());
            creator.into(imageView);
        }
    }

    private void showErrorDialog(String errorMessage) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.error);
        builder.setIcon(R.drawable.ic_error_outline_black_24dp);
        builder.setMessage(errorMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> {});
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onSkusLoaded(w.b_2 skus) {
        // An empty list hides both purchase items and leaves the flags and preferences unchanged.
        if (skus.a().isEmpty()) {
            navigationView.getMenu().findItem(R.id.nav_no_ads).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_donate).setVisible(false);
            return;
        }

        // For each entry, the flag named by sku.a.b is set true when skus.a(sku) holds and false
        // otherwise, but only when that differs from the cached flag; other id strings are
        // ignored. Example: with no_ads cached false and skus.a(sku) true for a no_ads entry,
        // applyPurchase("no_ads", true) runs, and an identical second load writes nothing.
        for (u0 sku : skus.a()) {
            if (skus.a(sku)) {
                if (sku.a.b.equals("no_ads")) {
                    if (!hasNoAds) {
                        applyPurchase("no_ads", true);
                    }
                }
                if (sku.a.b.equals("donate")) {
                    if (!hasDonated) {
                        applyPurchase("donate", true);
                    }
                }
            } else {
                if (sku.a.b.equals("no_ads")) {
                    if (hasNoAds) {
                        applyPurchase("no_ads", false);
                    }
                }
                if (sku.a.b.equals("donate")) {
                    if (hasDonated) {
                        applyPurchase("donate", false);
                    }
                }
            }
        }
    }

    /**
     * Keeps the cached flag, the drawer item's visibility and the stored preference in step for
     * one purchase name; any other name changes nothing.
     */
    private void applyPurchase(String sku, Boolean hasPurchase) {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        switch (sku) {
            case "no_ads":
                hasNoAds = hasPurchase;
                navigationView.getMenu().findItem(R.id.nav_no_ads).setVisible(!hasPurchase);
                prefs.edit().putBoolean("no_ads", hasPurchase).apply();
                break;
            case "donate":
                hasDonated = hasPurchase;
                navigationView.getMenu().findItem(R.id.nav_donate).setVisible(!hasPurchase);
                prefs.edit().putBoolean("donate", hasPurchase).apply();
                break;
        }
    }
}
