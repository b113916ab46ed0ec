/*
 * Shows a form for editing the logged-in user's first name, last name, email and password, and
 * hands the entered values to an EditProfilePresenter. onCreate creates the presenter and
 * subscribes this activity as its view before any click can reach it; onStop unsubscribes it and
 * onStart subscribes it again. The stored user from LocalSettings fills only the hints, so the fields
 * start empty. When the presenter reports success, it calls navigateToProfile, which returns through
 * the back stack, and a failure is toasted. The
 * companion start method launches the screen, adding a fade scene transition on Lollipop and
 * later.
 */
package com.beltalix.shop.ui.editprofile

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.widget.Toast

import com.beltalix.shop.R
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.util.LocalSettings

import kotlinx.android.synthetic.main.edit_profile_activity.*

class EditProfileActivity : BaseView(), EditProfileContract.View {

    private lateinit var presenter: EditProfileContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_profile_activity)
        presenter = EditProfilePresenter()
        presenter.subscribe(this)

        val user = LocalSettings.loggedUser

        // Current values go into hints, not text. An untouched field therefore yields an empty
        // string after trim, and that empty string is what reaches the presenter.
        etEditProfileFirstName.hint = user?.firstname
        etEditProfileLastName.hint = user?.lastname
        etEditProfileEmail.hint = user?.email


        btSaveChanges.setOnClickListener {
            presenter.updateProfileInfo(etEditProfileFirstName.text.toString().trim(),
                etEditProfileLastName.text.toString().trim(),
                etEditProfileEmail.text.toString().trim(),
                etEditProfileUserPassword.text.toString().trim())
        }
    }

    companion object {

        fun start(activity: Activity) {
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, EditProfileActivity::class.java)
                activity.startActivity(intent)
            } else {
                setupAnimation(activity)
            }
        }

        /**
         * Only reached from start when the SDK is Lollipop or later. It sets one-second fades on
         * the caller's window before launching.
         */
        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity){
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            val intent = Intent(activity, EditProfileActivity::class.java)
            activity.startActivity(intent, options.toBundle())
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unSubscribe()
    }

    override fun navigateToProfile() {
        onBackPressed()
    }

    override fun toastError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

}
