/*
 * Shows the help screen. On a fresh start it requests the help contents from the API and shows a
 * progress dialog that cancels the request when dismissed. The HelpContentsResponse then arrives
 * on the event bus, fills the URL and title fields, and puts a HelpFragment in the container. Taps
 * in that fragment come back as HelpMenuEvent, which opens a web page from the stored fields, adds
 * a contact-info fragment, or starts a second request for contact message subjects. The subjects
 * are written to the database as one cached row before a ContactFormFragment is added. The fields
 * stay empty strings until the help contents event has been handled, so menu events depend on that
 * order.
 */
package com.belrator.android.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;
import com.belrator.android.R;
import com.belrator.android.core.DrawerActivity;
import com.belrator.android.db.entity.CachedResponse;
import com.belrator.android.events.HelpMenuEvent;
import com.belrator.android.models.HelpContent;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.response.ContactMessageSubjectsResponse;
import com.belrator.android.network.response.HelpContentsResponse;
import com.belrator.android.ui.productdetails.WebActivity;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import vendor.rx.Single;
import vendor.rx.disposables.Disposable;
import vendor.rx.schedulers.Schedulers;

public class HelpActivity extends DrawerActivity {

    /**
     * These start as empty strings, so a menu event handled before the help contents arrive passes
     * "" rather than null to WebActivity.
     */
    private String faqUrl = "", designCompanyUrl = "", privacyPolicyUrl = "", illuminatingTextUrl = "", sizeChartUrl = "";
    private String softwareCompanyUrl = "", termsOfServiceUrl = "", washingInstructionUrl = "", designCompanyTitle = "";
    private String softwareCompanyTitle = "", aboutUsUrl = "";

    /**
     * Kept whole for the contact-info fragment, which is built from the full object rather than
     * from the copied fields.
     */
    private HelpContent helpContent;

    public static Intent createIntent(Context context) {
        return new Intent(context, HelpActivity.class);
    }

    @Override protected void setupToolbar(Toolbar toolbar) {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setActivityType(1);
        super.onCreate(savedInstanceState);
        // No request is sent when the activity is recreated from saved state.
        if (savedInstanceState == null) {

            Call<HelpContentsResponse> helpContentsCall = getApiService().getHelpContents();
            // The result comes back through the event bus handed to CallBackWrapper, not through a
            // callback here.
            helpContentsCall.enqueue(new CallBackWrapper<>(getEventBus()));
            // Dismissing the progress dialog cancels the request if it is still running; the
            // isCanceled check avoids a second cancel.
            showProgress(true, dialog -> {
                if (!helpContentsCall.isCanceled()) {
                    helpContentsCall.cancel();
                }
            }, null);
        }
    }

    /**
     * Sticky, so a response posted while this activity is not registered is still delivered once
     * it registers.
     */
    @Subscribe(sticky = true) public void onEvent(HelpContentsResponse helpContentsResponse) {

        // Removed at once so the same response is not delivered again on a later registration and
        // does not rebuild the fragment.
        getBus().removeStickyEvent(helpContentsResponse);

        helpContent = helpContentsResponse.getHelpContent();
        faqUrl = helpContent.getFaqUrl();
        designCompanyUrl = helpContent.getDesignCompanyUrl();
        privacyPolicyUrl = helpContent.getPrivacyPolicyUrl();
        illuminatingTextUrl = helpContent.getIlluminatingTextUrl();
        sizeChartUrl = helpContent.getSizeChartUrl();
        softwareCompanyUrl = helpContent.getSoftwareCompanyUrl();
        termsOfServiceUrl = helpContent.getTermsOfServiceUrl();
        washingInstructionUrl = helpContent.getWashingInstructionUrl();
        designCompanyTitle = helpContent.getDesignCompanyTitle();
        softwareCompanyTitle = helpContent.getSoftwareCompanyTitle();
        aboutUsUrl = helpContent.getAboutUsUrl();

        hideProgress();
        FragmentUtils.replaceFragment(getSupportFragmentManager(), getContainerId(), HelpFragment.newInstance(helpContentsResponse.getHelpContent()));
    }

    @Subscribe public void onEvent(HelpMenuEvent helpMenuEvent) {
        // Each web item opens WebActivity with one stored URL. The title is a localized string,
        // except for DESIGN and DEVELOPMENT, which use the titles from the help contents. The last
        // argument is an empty string in every case.
        switch (helpMenuEvent.getItem()) {

            case FAQ:
                startActivity(WebActivity.createDeeplinkIntent(this, faqUrl, getString(R.string.txt_faq), ""));
                break;
            case SIZES_TABLE:
                startActivity(WebActivity.createDeeplinkIntent(this, sizeChartUrl, getString(R.string.txt_sizes_table), ""));
                break;
            case WASHING_INSTRUCTIONS:
                startActivity(WebActivity.createDeeplinkIntent(this, washingInstructionUrl, getString(R.string.txt_washing_instructions), ""));
                break;
            case TERMS_OF_SERVICE:
                startActivity(WebActivity.createDeeplinkIntent(this, termsOfServiceUrl, getString(R.string.txt_terms_of_service), ""));
                break;
            case PRIVACY_POLICY:
                startActivity(WebActivity.createDeeplinkIntent(this, privacyPolicyUrl, getString(R.string.txt_privacy_policy),""));
                break;
            case ILLUMINATING_TEXT:
                startActivity(WebActivity.createDeeplinkIntent(this, illuminatingTextUrl, getString(R.string.txt_illuminating_text), ""));
                break;
            case CONTACT_INFO:
                // The whole HelpContent is passed because the contact-info fragment is built from
                // it rather than from a single URL.
                FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), ContactInfoFragment.newInstance(helpContent), true);
                break;
            case ABOUT_US:
                startActivity(WebActivity.createDeeplinkIntent(this, aboutUsUrl, getString(R.string.txt_about_us), ""));
                break;
            case DESIGN:
                startActivity(WebActivity.createDeeplinkIntent(this, designCompanyUrl, designCompanyTitle, ""));
                break;
            case DEVELOPMENT:
                startActivity(WebActivity.createDeeplinkIntent(this, softwareCompanyUrl, softwareCompanyTitle,""));
                break;
            case CONTACT_FORM:
                // The form is not opened here: it waits for the subjects response, which the
                // sticky handler below receives, and dismissing the dialog cancels this call too.
                Call<ContactMessageSubjectsResponse> contactMessageSubjectsCall = getApiService().getContactMessageSubjects();
                contactMessageSubjectsCall.enqueue(new CallBackWrapper<>(getEventBus()));
                showProgress(true, dialog -> {
                   if (!contactMessageSubjectsCall.isCanceled()) {
                       contactMessageSubjectsCall.cancel();
                    }
                }, null);
                break;
        }
    }

    /**
     * Ignored while a ContactFormFragment is shown, and in that case the sticky event stays on the
     * bus, because removeStickyEvent is only reached inside this check.
     */
    @Subscribe(sticky = true) public void onEvent(ContactMessageSubjectsResponse contactMessageSubjectsResponse) {
        if (!isFragmentShown(ContactFormFragment.class.getSimpleName())) {
            getBus().removeStickyEvent(contactMessageSubjectsResponse);
            hideProgress();
            ArrayList subjects = contactMessageSubjectsResponse.getContactMessageSubjects();
            // An empty subject list only hides the progress dialog and opens nothing.
            if (!ListUtils.isEmpty(subjects)) {
                // The subject list is serialized to JSON with Gson and stored as a single
                // CachedResponse row.
                Gson gson = new Gson();

                // Caches the subjects in the database, then opens the contact form
                Disposable disposable = Single.fromCallable(() -> getDatabase().getCachedResponseDao().insert(new CachedResponse(gson.toJson(subjects))))
                        .onErrorReturn((id) -> (Long) (-1L))
                        .doOnError((throwable) -> {
                            LogUtils.logError(getString(R.string.fabric_response_status), "HelpActivity");
                        }).subscribeOn(Schedulers.io()).subscribe((id) -> FragmentUtils.addFragment(getSupportFragmentManager(), getContainerId(), ContactFormFragment.newInstance(), true));
                // Kept in the activity's disposables together with its other subscriptions.
                getDisposables().add(disposable);
            }
        }
    }

}
