/*
 * Validates form input for login, registration and profile edits, and reports one message per
 * field. Each validate method fills a map from a field key to either an error message or the
 * NO_ERRORS text. Callers therefore read every entry and compare it with NO_ERRORS, rather than
 * checking whether an entry is missing. Each field is checked for emptiness first, then for format
 * or length, and the first failing check decides the message.
 */
package com.beltalix.shop.util

import android.text.TextUtils
import android.util.Patterns
import com.beltalix.shop.businesslogic.authentication.User
import java.util.HashMap
import java.util.regex.Pattern

object AuthUtil {

    /**
     * Key fields name the map entries, and message fields are the texts stored in them; private
     * set keeps all of them read-only outside this object.
     */
    var NAME_KEY: String = "name"
        private set
    var EMAIL_KEY: String = "email"
        private set
    var PASSWORD_KEY: String = "password"
        private set
    var FIRST_NAME: String = "firstName"
        private set
    var LAST_NAME: String = "lastName"
        private set
    var OLD_PASSWORD_KEY: String = "old_password"
        private set
    var PASSWORD_INVALID_ERR: String = "Password can't be less than 6 characters"
        private set
    var NO_ERRORS: String = "No Errors found"
        private set



    /**
     * The !! turns a null email or password into a NullPointerException before any check runs.
     */
    fun validateLoginUserInput(email: String?, password: String?): Map<String, String> {
        val userInput = HashMap<String, String>()
        userInput.put(EMAIL_KEY, errorsInEmail(email!!))
        userInput.put(PASSWORD_KEY, errorsInPassword(password!!))
        return userInput
    }

    /**
     * First and last names get only the empty check; all four User fields must be non-null.
     */
    fun validateRegisterUserInput(user: User): Map<String, String> {
        val userInput = HashMap<String, String>()
        userInput.put(EMAIL_KEY, errorsInEmail(user.email!!))
        userInput.put(PASSWORD_KEY, errorsInPassword(user.password!!))
        userInput.put(FIRST_NAME, errorsInName(user.firstName!!))
        userInput.put(LAST_NAME, errorsInName(user.lastName!!))
        return userInput
    }

    fun validateNewUserInfo(email: String, name: String): Map<String, String> {
        val userInput = HashMap<String, String>()
        userInput.put(NAME_KEY, errorsInName(name))
        userInput.put(EMAIL_KEY, errorsInEmail(email))
        return userInput
    }

    private fun validateChangePwdUserInput(curPassword: String, newPassword: String): Map<String, String> {
        val userInput = HashMap<String, String>()
        userInput.put(OLD_PASSWORD_KEY, errorsInPassword(curPassword))
        userInput.put(PASSWORD_KEY, errorsInPassword(newPassword))
        return userInput
    }

    private fun errorsInName(name: String): String {
        return if (isFieldEmpty(name)) generateEmptyErrorMessage("Name") else NO_ERRORS
    }

    private fun errorsInEmail(email: String): String {
        return if (isFieldEmpty(email)) generateEmptyErrorMessage("Email")
        else if (!isEmailFormatValid(email)) generateNotValidFormatErrorMessage("Email")
        else NO_ERRORS
    }

    /**
     * "abcde" gives PASSWORD_INVALID_ERR and "abcdef" passes; an empty string gets the empty
     * message instead.
     */
    private fun errorsInPassword(password: String): String {
        return if (isFieldEmpty(password)) generateEmptyErrorMessage("Password")
        else if (!isPasswordLengthValid(password)) PASSWORD_INVALID_ERR
        else NO_ERRORS
    }

    private fun errorsInPhoneNumber(phoneNumber: String): String {
        return if (isFieldEmpty(phoneNumber)) generateEmptyErrorMessage("Phone Number")
        else if (!isPhoneNumberFormatValid(phoneNumber)) generateNotValidFormatErrorMessage("Phone Number")
        else NO_ERRORS
    }

    private fun isFieldEmpty(field: String): Boolean {
        return TextUtils.isEmpty(field)
    }

    private fun isEmailFormatValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Any string of 6 to 13 characters passes unless it is letters alone: "12345678" passes,
     * "abcdefg" fails, and "12345" fails on length.
     */
    private fun isPhoneNumberFormatValid(phoneNumber: String): Boolean {
        if (!Pattern.matches("[a-zA-Z]+", phoneNumber))  //reject input made only of letters
            if (phoneNumber.length in 6..13)              //Match min and max limit for phone number
                return true
        return false
    }

    private fun isPasswordLengthValid(password: String): Boolean {
        return password.length >= 6
    }

    private fun generateEmptyErrorMessage(field: String): String {
        return "$field can't be empty"
    }

    private fun generateNotValidFormatErrorMessage(field: String): String {
        return "$field format isn't valid"
    }
}
