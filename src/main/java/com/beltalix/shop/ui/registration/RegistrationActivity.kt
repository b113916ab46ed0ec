/*
 * Hosts the sign-up screen: tapping register trims four text fields, builds a User and hands it to
 * RegistrationPresenter, which answers through the RegistrationView callbacks below. These show a
 * snackbar for a field error, toggle a progress dialog, toast server errors, or open MainActivity
 * and close this screen. The presenter and dialog exist only after onCreate runs; onDestroy stops a
 * running registration.
 */
package com.beltalix.shop.ui.registration

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.transition.Fade
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.authentication.User
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.main.MainActivity

class RegistrationActivity : BaseView(), RegistrationContract.RegistrationView {

    lateinit var presenter: RegistrationPresenter

    lateinit var progressDialog: ProgressDialog

    companion object {
        /**
         * Opens this screen from another activity. Below API 21 it starts plainly, because scene
         * and window transitions need API 21.
         */
        fun start(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(Intent(activity, RegistrationActivity::class.java))
            } else {
                setupAnimation(activity)
            }

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity) {

            // The bundle carries the scene transition, and the caller's window fades of 1000 ms
            // are set before startActivity so they apply to this launch.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)

            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)

            activity.startActivity(Intent(activity, RegistrationActivity::class.java), options.toBundle())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.registration_activity)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        presenter = RegistrationPresenter(this)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Signing up...")
        // The dialog cannot be cancelled, so it stays up during the request until
        // showLoading(false) dismisses it.
        progressDialog.setCancelable(false)

        val btRegister = findViewById<Button>(R.id.btRegister)

        btRegister.setOnClickListener {
            val email = findViewById<EditText>(R.id.etEmail).text.toString().trim()
            val firstName = findViewById<EditText>(R.id.etFirstName).text.toString().trim()
            val password = findViewById<EditText>(R.id.etPassword).text.toString().trim()
            val lastName = findViewById<EditText>(R.id.etLastName).text.toString().trim()

            // User's constructor takes the values in this order: first name, email, last name,
            // password.
            presenter.signUpClicked(User(firstName, email, lastName, password))
        }

    }

    override fun navigateToHome() {
        MainActivity.start(this)
        finish()
    }

    override fun showFieldError(field: String, errorMessage: String) {
        Snackbar.make(
            findViewById<LinearLayout>(R.id.registerContainer),
            errorMessage,
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun toastError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading(isEnabled: Boolean) {
        if (isEnabled) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * Back leads to the login screen and finishes this one, so registration does not stay in the
     * back stack.
     */
    override fun onBackPressed() {
        LoginActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unSubscribe()
    }
}
