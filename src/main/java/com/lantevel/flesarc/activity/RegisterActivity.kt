/*
 * Runs the registration screen, from reading the form to queueing the sign-up request. onCreate
 * binds the form views, decodes the Base64 text returned by ValuToken() into decodedToken, and
 * draws two random salts from keycombine(). The click listener reaches back into the activity
 * through the public wrappers at the bottom. submitRegistration shows a progress HUD, makes sure a
 * merged key is stored through mergeKeys, and queues a RegisterRequest whose listeners receive the
 * same HUD. The salts must exist before mergeKeys or buildSaltedKey run, and rawKey must be set
 * before buildSaltedKey.
 */
package com.lantevel.flesarc.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import arh.flies.coparc.R
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.SessionManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.kaopiz.kprogresshud.KProgressHUD
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class RegisterActivity : AppCompatActivity() {

    /**
     * The native library loads when the companion object is initialized, before any of the
     * external functions below can be called.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }
    }

    private var tokenStore: ActivityHelper? = null
    private var decodedToken: String? = null
    /**
     * Salt that buildSaltedKey interleaves with rawKey; it has the same length as keycombine().
     */
    private var randomSaltA: String? = null
    private var saltedKey: String? = null
    private var rawKey: String? = null
    private var combinedKey: String? = null
    lateinit var data1: CharArray

    /**
     * Salt that mergeKeys interleaves with key(); it is drawn independently of randomSaltA.
     */
    private var randomSaltB: String? = null
    private var mergedSalt = ""
    lateinit var saltdata: CharArray
    lateinit var saltdata1: CharArray
    private var mergeBuffer = ""
    lateinit var data: CharArray
    lateinit var queue: RequestQueue

    private var viewHelper: SessionManager? = null
    private var referralField: EditText? = null
    private var nameField: EditText? = null
    private var mobileField: EditText? = null
    private var passwordField: EditText? = null
    private var confirmField: EditText? = null
    private var registerButton: Button? = null
    lateinit var success: String
    lateinit var msg: String
    private var dataList: ArrayList<String>? = null
    private var extraList: ArrayList<String>? = null

    /**
     * These hold the literal text "null", not a Kotlin null, until the listeners store real input.
     */
    private var referralValue: String = "null"
    private var nameValue: String = "null"
    private var mobileValue: String = "null"
    private var passwordValue: String = "null"
    private var confirmValue: String = "null"

    external fun Ref(): String
    external fun K(): String
    external fun Uid(): String
    external fun Pwd(): String
    external fun Alt(): String
    external fun Fnm(): String
    external fun UIMEI(): String
    external fun key(): String
    external fun keycombine(): String

    external fun ValuToken(): String

    /**
     * Opens the login screen and finishes this one, so Back does not return to the registration
     * form.
     */
    override fun onBackPressed() {
        startActivity(
            Intent(this, LoginActivity::class.java)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inittialize Layout
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature must come before setContentView; the flags hide the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_register)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Initialize Variables
        viewHelper = SessionManager(this)
        tokenStore = ActivityHelper(this)
        queue = Volley.newRequestQueue(this)
        referralField = findViewById<View>(R.id.ed_referal) as EditText
        nameField = findViewById<View>(R.id.ed_name) as EditText
        mobileField = findViewById<View>(R.id.ed_mob) as EditText
        passwordField = findViewById<View>(R.id.ed_pass) as EditText
        confirmField = findViewById<View>(R.id.ed_cpass) as EditText
        registerButton = findViewById<View>(R.id.btn_register) as Button

        // Decodes the native token as Base64 and reads the bytes as UTF-8.
        decodedToken = String(Base64.decode(ValuToken(), Base64.DEFAULT), Charset.forName("UTF-8"))
        // Both salts are created here, before the listener is attached, so later `!!` reads of
        // randomSaltA and randomSaltB find values.
        generateSaltB()
        generateSaltA()

        AdHelper.applyEditTextFont(referralField!!, this)
        AdHelper.applyEditTextFont(nameField!!, this)
        AdHelper.applyEditTextFont(mobileField!!, this)
        AdHelper.applyEditTextFont(passwordField!!, this)
        AdHelper.applyEditTextFont(confirmField!!, this)
        AdHelper.applyButtonFont(registerButton!!, this)
        registerButton!!.setOnClickListener(RegisterClickListener2(this))
    }

    /**
     * If the device is offline, nothing happens: no HUD, no request and no message.
     */
    private fun submitRegistration(referral: String, name: String, password: String, mobile: String) {
        if (AdHelper.isOnline(this)) {

            // An ObjectRef holder lets the request and both listeners share one HUD instance.
            val progressHud = Ref.ObjectRef<KProgressHUD>()
            progressHud.element = KProgressHUD.create(this)
            (progressHud.element)!!.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            (progressHud.element)!!.a(false)
            (progressHud.element)!!.a(2)
            (progressHud.element)!!.a(0.5f)
            (progressHud.element)!!.c()
            // With ignoreCase set, comparing against "" still matches only an empty stored key.
            // The merge runs only on the first registration attempt, or after the stored key has
            // been cleared.
            if (tokenStore!!.loadKey().equals("", true)) {
                mergeKeys()
            }
            // Method 1 is Volley's POST. The URL is the backend base URL joined with keyGamma.
            val registerRequest = RegisterRequest(
                this,
                referral, name, password, mobile,
                progressHud, 1, AdHelper.backendUrl + AdHelper.keyGamma,
                RegisterSuccessListener(this, progressHud, mobile),
                RegisterErrorListener(this, progressHud)
            )
            // The policy gives a zero initial timeout, one retry and a backoff multiplier of 1.0.
            registerRequest.setRetryPolicy(DefaultRetryPolicy(0, 1, 1.0F))
            queue.add(registerRequest)
        }
    }

    /**
     * Compares by content (structural equality), not by reference.
     */
    private fun stringsEqual(x: String, y: String) = x == y

    /**
     * Accepts exactly ten ASCII digits: "9876543210" passes, while "+919876543210" and "98765"
     * fail. A null argument throws at `contact!!`.
     */
    private fun validateMobile(contact: String?) = Pattern.compile("^[0-9]{10}$").matcher(contact!!).matches()

    /**
     * Draws characters with replacement from keycombine(). nextFloat() is in [0, 1), so the index
     * stays in range; for example, 0.99 × 8 gives 7. The salt is as long as the source, and an
     * empty source yields an empty salt.
     */
    private fun generateSaltA(): String {
        val source = keycombine()
        val saltBuilder = StringBuilder()
        val rand = SecureRandom()
        while (saltBuilder.length < source.length) {
            val index = (rand.nextFloat() * source.length).toInt()
            saltBuilder.append(source[index])
        }
        randomSaltA = saltBuilder.toString()
        return randomSaltA as String
    }

    /**
     * Works like generateSaltA but stores a separate draw in randomSaltB.
     */
    private fun generateSaltB(): String {
        val source = keycombine()
        val saltBuilder = StringBuilder()
        val rand = SecureRandom()
        while (saltBuilder.length < source.length) {
            val index = (rand.nextFloat() * source.length).toInt()
            saltBuilder.append(source[index])
        }
        randomSaltB = saltBuilder.toString()
        return randomSaltB as String
    }

    // Interleaves the native key with the salt, stores the result and retries while the store stays empty
    private fun mergeKeys() {
        // Clearing the buffer first means a recursive retry starts from scratch instead of
        // appending to the previous attempt.
        mergeBuffer = ""
        val keyValue = key()
        data = keyValue.toCharArray()
        data1 = randomSaltB!!.toCharArray()
        // Alternates key and salt characters while key characters remain. Key "abc" with salt "12"
        // gives "a1b2c"; key "ab" with salt "123" gives "a1b2", so extra salt is dropped.
        for (i in 0 until data.size) {
            mergeBuffer = mergeBuffer + "" + data[i]
            if (i < data1.size) {
                mergeBuffer = mergeBuffer + "" + data1[i]
            }
        }
        combinedKey = mergeBuffer
        tokenStore!!.saveKey(combinedKey!!)
        if (tokenStore!!.loadKey().equals("", true)) {
            mergeKeys()
        }

    }

    // Interleaves the raw key with the salt
    private fun buildSaltedKey() {
        // Reset so that repeated calls do not build on the previous result.
        mergedSalt = ""
        saltdata = rawKey!!.toCharArray()
        saltdata1 = randomSaltA!!.toCharArray()
        // Uses the same interleaving as mergeKeys. Raw "xyz" with salt "pq" gives "xpyqz".
        for (i in 0 until saltdata.size) {
            mergedSalt = mergedSalt + "" + saltdata[i]
            if (i < saltdata1.size) {
                mergedSalt = mergedSalt + "" + saltdata1[i]
            }
        }
        // Callers read the result through getPreciseValue.
        saltedKey = mergedSalt
    }

    /**
     * Must be called before buildSaltedKey, which dereferences rawKey with `!!`.
     */
    fun updateRawKey(value: String?) {
        rawKey = value
    }

    // Members the Java listeners call
    fun registerUser(referral: String, name: String, password: String, mobile: String) = submitRegistration(referral, name, password, mobile)
    /**
     * These wrappers give the listener objects access to the activity's private members and
     * fields.
     */
    fun setRawKey(value: String?) = updateRawKey(value)
    fun triggerBuildSaltedKey() = buildSaltedKey()
    fun checkMobile(contact: String?) = validateMobile(contact)
    fun checkEquals(x: String, y: String) = stringsEqual(x, y)
    /**
     * Returns null until buildSaltedKey or setSaltedKey has stored a value.
     */
    fun getPreciseValue() = saltedKey
    /**
     * msg is lateinit, so reading it before setMessage throws
     * UninitializedPropertyAccessException.
     */
    fun getMessage() = msg
    fun setMessage(value: String) { msg = value }
    fun getTokenStore() = tokenStore
    fun getViewHelper() = viewHelper
    fun setSaltedKey(value: String?) { saltedKey = value }
    fun setMergedSalt(value: String) { mergedSalt = value }
    fun getReferralField() = referralField
    fun getNameField() = nameField
    fun getMobileField() = mobileField
    fun getPasswordField() = passwordField
    fun getConfirmField() = confirmField
    /**
     * dataList and extraList stay null until the setters below assign them.
     */
    fun getDataList() = dataList
    fun setDataList(value: ArrayList<String>?) { dataList = value }
    fun getExtraList() = extraList
    fun setExtraList(value: ArrayList<String>?) { extraList = value }
    fun getReferralValue() = referralValue
    fun setReferralValue(value: String) { referralValue = value }
    fun getNameValue() = nameValue
    fun setNameValue(value: String) { nameValue = value }
    fun getMobileValue() = mobileValue
    fun setMobileValue(value: String) { mobileValue = value }
    fun getPasswordValue() = passwordValue
    fun setPasswordValue(value: String) { passwordValue = value }
    fun getConfirmValue() = confirmValue
    fun setConfirmValue(value: String) { confirmValue = value }
}
