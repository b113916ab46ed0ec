/*
 * Full-screen sign-in screen that reads email and password, passes them to LoginPresenter for
 * validation and the network call, and reacts to the callbacks the presenter makes through
 * LoginContract.LoginView. The presenter and the progress dialog are both created in onCreate, so
 * showLoading cannot be used before then. onStart skips the form entirely when LocalSettings says
 * a user is already logged in. Skip and a successful sign-in lead to the main screen, the sign-up
 * link leads to registration, and back terminates the process.
 */
package com.beltalix.shop.ui.login

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.transition.Fade
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.beltalix.shop.R
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.registration.RegistrationActivity
import com.beltalix.shop.util.LocalSettings

import kotlinx.android.synthetic.main.login_activity.*

class LoginActivity : BaseView(), LoginContract.LoginView {


    lateinit var presenter: LoginContract.LoginPresenter
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        presenter = LoginPresenter(this);





        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Signing In...")
        // Not cancelable, so once a sign-in is running only showLoading(false) removes it.
        progressDialog.setCancelable(false)

        skip.setOnClickListener {
            navigateToHome()
        }

        tvSignUp.setOnClickListener {
            navigateToSignUp()
        }

        btSignIn.setOnClickListener {
            presenter.emailSignInClicked(
                etRegisterEmail.text.toString().trim(),
                etRegisterPassword.text.toString().trim()
            )
        }


        btFacebook.setOnClickListener {

        }

    }

    override fun showFieldError(field: String, errorMessage: String) {
        // The field name is not used; every validation error appears as one long snackbar on
        // loginContainer.
        Snackbar.make(loginContainer, "" + errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun navigateToHome() {
        MainActivity.start(this)
    }

    private fun navigateToSignUp() {
        RegistrationActivity.start(this)

    }

    override fun showLoading(isEnabled: Boolean) {
        if (isEnabled) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Comparing with true treats both false and null as logged out. That branch writes false
        // back, so a null status becomes false.
        if (LocalSettings.userLoginStatus == true) {
            navigateToHome()
        } else {
            LocalSettings.userLoginStatus = false

        }
    }

    override fun showSignInFailedError() {
        Toast.makeText(this, "Invalid Email or Password", Toast.LENGTH_SHORT).show()
    }

    override fun getContext(): Context {
        return this
    }

    override fun toastError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Below Lollipop this launches plainly, otherwise it goes through setupAnimation. Both
         * paths finish the calling activity, so it leaves the back stack.
         */
        fun start(activity: Activity) {
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, LoginActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            } else {
                setupAnimation(activity)
            }
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent, options.toBundle())
            activity.finish()
        }

    }

    override fun onBackPressed() {
        // Finishes this activity and then ends the whole process with System.exit, instead of
        // returning to any earlier screen.
        finish()
        System.exit(0)
    }

}
