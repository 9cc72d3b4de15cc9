/*
 * Shows one story passed in through the fragment arguments: it colours the texts, loads the images
 * with Glide and lets the user share a personal link. The share text refetches user info when the
 * user is logged in. Otherwise it first runs registration through an activity-result launcher,
 * which refetches on success. Each non-null user info emission from the view model then asks the
 * link helper for a link, which ShareLinkListener hands to the system share chooser. The other
 * text dismisses or navigates up.
 */
package com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.ShortDynamicLink
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.wallet.ui.StoryItemHiltBase
import app.databinding.ProfileBinding
import com.bumptech.glide.Glide
import com.miveza.esimcarrierapp.EsimApp
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.local.StoryContainerModel
import com.miveza.esimcarrierapp.ui.core.BaseViewModel
import com.miveza.esimcarrierapp.ui.core.contracts.dismissOrNavigateUp
import com.miveza.esimcarrierapp.ui.pages.registration.RegistrationActivity
import com.miveza.esimcarrierapp.utils.DynamicLinkManager
import com.miveza.esimcarrierapp.utils.ShortLinkCallback
import androidx.core.os.BundleCompat
import com.miveza.esimcarrierapp.core.extensions.onClick
import kotlinx.coroutines.launch

class StoryItemFragment :
    StoryItemHiltBase<ProfileBinding, MyWalletViewModel>() {

    // ── Private properties ──────────────────────────────────────────────────
    override val binding: ProfileBinding by lazy {
        // Built on first access by inflating the layout without a parent, then looking up each
        // required child in turn; the first missing one stops the chain.
        val view = layoutInflater.inflate(R.layout.fragment_story, null, false)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.ivCar
        val ivCar = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (ivCar != null) {
            missingId = R.id.ivStory
            val ivStory = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivStory != null) {
                missingId = R.id.tvDescription
                val tvDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvDescription != null) {
                    missingId = R.id.tvNotNow
                    val tvNotNow = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvNotNow != null) {
                        missingId = R.id.tvShare
                        val tvShare = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                        if (tvShare != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvTitle != null) {
                                return@lazy ProfileBinding(
                                    view as ConstraintLayout,
                                    ivCar,
                                    ivStory,
                                    tvDescription,
                                    tvNotNow,
                                    tvShare,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if ivCar is found but ivStory is
        // not, missingId still holds R.id.ivStory, and its resource name goes into the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    /**
     * Scoped to this fragment, so it outlives configuration changes but not removal of the
     * fragment.
     */
    override val viewModel: MyWalletViewModel by viewModels()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled login does nothing; success (OtpFragment answers the request code 101) refetches user info, whose emission then
            // requests the share link.
            if (it.resultCode != 101) return@registerForActivityResult
            viewModel.getUserInfo()
        }

    // ── Lateinit properties ─────────────────────────────────────────────────
    private lateinit var stories: StoryContainerModel
    /**
     * Must be assigned before the first non-null userInfo emission is collected, or the collector
     * below throws.
     */
    lateinit var helper: DynamicLinkManager

    // ── Override ────────────────────────────────────────────────────────────
    override val navController: NavController by lazy { findNavController() }


    // ── Public API ──────────────────────────────────────────────────────────
    override fun initViews() {

        // stories is set only here, from the EXTRA_STORY parcelable; if it is absent, the reads of
        // stories below throw because the property stays uninitialized.
        arguments?.let { BundleCompat.getParcelable(it, "EXTRA_STORY", StoryContainerModel::class.java) }?.let { stories = it }

        binding.apply {
            // common props
            labelText.run {
                text = stories.title
                // textColor is a colour resource id resolved through the application context,
                // which must be non-null at this point.
                setTextColor(EsimApp.appContext!!.getColor(stories.textColor))
            }
            titleText.run {
                text = stories.description
                setTextColor(EsimApp.appContext!!.getColor(stories.textColor))
            }
            subtitleText.run {
                setTextColor(EsimApp.appContext!!.getColor(stories.textColor))
            }

            // general image
            iconView.run {
                // Typed Any? so Glide can be given either the resource id or the Drawable chosen
                // below.
                var image: Any? = stories.image
                if (stories.image == R.drawable.story_1) {
                    avatar.apply { // car
                        isVisible = true
                        // Assigns the outer image, not a property of avatar; a colour resource
                        // yields a ColorDrawable, so for story_1 iconView shows a flat colour
                        // instead of the story image.
                        image = ContextCompat.getDrawable(requireContext(), R.color.light_blue_100)
                    }
                }
                Glide
                    .with(this)
                    .load(image)
                    .into(this)
            }
            // Runs for every story, though avatar is only made visible above for story_1.
            Glide.with(avatar).load(R.drawable.ic_moving_car).into(avatar)

            valueText.onClick {
                // When logged in, refetching user info is enough, because the collector below
                // turns the emission into a link.
                if (viewModel.isLoggedIn()) {
                    viewModel.getUserInfo()
                } else {
                    val intent = Intent(requireActivity(), RegistrationActivity::class.java)
                    // 101 is the same value loginLauncher checks as the success result code.
                    intent.putExtra("LOGIN_REQUEST_KEY", 101)
                    loginLauncher.launch(intent, null)
                }
            }

            subtitleText.onClick { this@StoryItemFragment.dismissOrNavigateUp() }

            // Every userInfo emission requests a new link from the injected helper.
            lifecycleScope.launch {
                viewModel.userInfo.collect {
                    // Null emissions are skipped without requesting a link.
                    it ?: return@collect
                    // The user token is appended as it is as the userID query value. The callback
                    // casts the result to ShortDynamicLink, so any other type throws
                    // ClassCastException, and ShareLinkListener finally opens the chooser.
                    helper.generateSharingLink(Uri.parse("https://www.carrier.example/?userID=" + it.userToken)) { link ->
                        ShortLinkCallback(ShareLinkListener(this@StoryItemFragment))(link as ShortDynamicLink)
                    }
                }
            }
        }
    }
}
