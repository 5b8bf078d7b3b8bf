package com.lantevel.flesarc.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import arh.flies.coparc.R
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.lantevel.flesarc.helper.ActivityHelper
import com.lantevel.flesarc.helper.AdHelper
import com.lantevel.flesarc.helper.SessionManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.security.SecureRandom

class LoginActivity : AppCompatActivity() {

    internal lateinit var session: ActivityHelper
    internal lateinit var prefs: SessionManager
    lateinit var requestQueue: RequestQueue

    private lateinit var registerText: TextView
    private lateinit var loginTitleText: TextView
    private lateinit var titleText: TextView
    private lateinit var loginButton: Button

    internal lateinit var mobileInput: EditText
    internal lateinit var passwordInput: EditText

    internal var mobile: String? = null
    internal var password: String? = null
    internal var salt: String? = null

    internal var firstList: ArrayList<String>? = null
    internal var secondList: ArrayList<String>? = null

    private  var mergeBuffer: String = ""

    private lateinit var mergedKey: String

    private lateinit var shuffledKeyA: String
    private lateinit var shuffledKeyB: String
    internal var saltResult: String = ""
    private val reservedCode = 34
    external fun key(): String
    external fun  Alter(): String

    external fun SigninId(): String

    external fun K(): String

    external fun UsrImei(): String

    external fun ValuToken(): String

    external fun SigninPw(): String

    external fun keycombine(): String

    lateinit var keyChars: CharArray
    var saltSource: String? = null
    lateinit var shuffledAChars: CharArray
    lateinit var saltSourceChars: CharArray
    lateinit var shuffledBChars: CharArray
    private lateinit var decodedToken:String
    companion object {
        init {
            // Loaded in the companion's init so the external functions are bound before any
            // instance calls them.
            System.loadLibrary("native-lib")
        }
    }

    @SuppressLint("NewApi")
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_login)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        requestQueue = Volley.newRequestQueue(this)
        session = ActivityHelper(this)
        prefs = SessionManager(this)

        mobileInput = findViewById(R.id.ed_mob)
        passwordInput = findViewById(R.id.ed_pass)
        loginButton = findViewById(R.id.btn_login)
        registerText = findViewById(R.id.txt_register)
        loginTitleText = findViewById(R.id.logintitel)
        titleText = findViewById(R.id.txttitel)

        // The native value is Base64 text; its UTF-8 decoding becomes backendUrl, which
        // performLogin prefixes to every login URL.
        val data = Base64.decode(ValuToken(), Base64.DEFAULT)
        decodedToken = String(data, charset("UTF-8"))
        AdHelper.backendUrl = decodedToken

        // Both keys are generated once per creation; mergeKeys and buildSalt read these lateinit
        // fields and would throw if they ran first.
        shuffleKeyA()
        shuffleKeyB()

        AdHelper.applyEditTextFont(mobileInput, this)
        AdHelper.applyEditTextFont(passwordInput, this)
        AdHelper.applyButtonFont(loginButton, this)
        AdHelper.applyTextViewFont(registerText, this)
        AdHelper.applyTextViewFont(loginTitleText, this)
        AdHelper.applyTextViewFont(titleText, this)

        // No return follows, so the rest of onCreate still runs after finish().
        if (prefs.isLoggedIn()) {
            startActivity(Intent(this, NotificationAct::class.java))
            finish()
        }

        // Below API 23 the permission is granted at install, so the ID is read directly; otherwise
        // the answer arrives in onRequestPermissionsResult with request code 0.
        if (Build.VERSION.SDK_INT >= 23 &&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 0)
        } else {
            storeDeviceId()
        }

        registerText.setOnClickListener(RegisterClickListener(this))
        loginButton.setOnClickListener(LoginClickListener(this))
    }

    // Builds a random string of the same length from the characters of keycombine().
    private fun shuffleKeyA(): String {
        val source = keycombine()
        val sb = StringBuilder()
        val rand = SecureRandom()
        while (sb.length < source.length) {
            // nextFloat() is in [0, 1), so the index stays within 0..length-1; with length 10,
            // 0.57 picks index 5. Characters can repeat, so the result is not a permutation, and
            // an empty keycombine() yields an empty string.
            sb.append(source[(rand.nextFloat() * source.length).toInt()])
        }
        shuffledKeyA = sb.toString()
        return shuffledKeyA
    }

    private fun shuffleKeyB(): String {
        val source = keycombine()
        val sb = StringBuilder()
        val rand = SecureRandom()
        while (sb.length < source.length) {
            sb.append(source[(rand.nextFloat() * source.length).toInt()])
        }
        shuffledKeyB = sb.toString()
        return shuffledKeyB
    }

    @SuppressLint("MissingPermission")
    private fun storeDeviceId() {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceId = tm.deviceId
        AdHelper.deviceId = deviceId
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults can be empty when the request is interrupted; on denial deviceId stays
        // unset.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storeDeviceId()
        }
    }


    // Interleaves the native key with the shuffled key, stores it and retries while the stored key is empty.
    private fun mergeKeys() {
        // Reset first so a repeat call, including the retry below, does not append to the previous
        // result.
        mergeBuffer = ""
        val firstKey = key()
        keyChars = firstKey.toCharArray()
        shuffledAChars = shuffledKeyA.toCharArray()

        // The loop follows the native key's length and adds a shuffled character only while one
        // exists; key "abc" with shuffled "XY" gives "aXbYc".
        for (i in keyChars.indices) {
            mergeBuffer += "" + keyChars[i]
            if (i < shuffledAChars.size) {
                mergeBuffer += "" + shuffledAChars[i]
            }
        }

        mergedKey = mergeBuffer
        session.saveKey(mergedKey)

        // The whole merge is redone whenever the stored key reads back empty.
        if (session.loadKey().equals("", true)) {
            mergeKeys()
        }
    }

    // Interleaves the externally set salt source with the second shuffled key.
    internal fun buildSalt() {
        // Reset so a second call builds a fresh salt rather than extending the old one.
        saltResult = ""
        // saltSource must be set before this is called, or !! throws NullPointerException.
        saltSourceChars = saltSource!!.toCharArray()
        shuffledBChars = shuffledKeyB.toCharArray()

        for (i in saltSourceChars.indices) {
            saltResult += "" + saltSourceChars[i]
            if (i < shuffledBChars.size) {
                saltResult += "" + shuffledBChars[i]
            }
        }

        salt = saltResult
    }

    lateinit var message: String
    lateinit var success: String

    internal fun performLogin(id: String, pass: String) {
        val dialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)

        if (AdHelper.isOnline(this)) {
            dialog.show()
            // A key stored earlier is reused; a new one is merged only when none is stored, and
            // this happens before the request is queued.
            if (session.loadKey().equals("", true)) {
                mergeKeys()
            }

            val loginReq = LoginRequest(
                    this,
                    id, pass,
                    dialog, 1,
                    AdHelper.backendUrl + AdHelper.keyBeta,
                    LoginSuccessListener(this, dialog, id),
                    LoginErrorListener(this, dialog)
            )

            requestQueue.add(loginReq)
        } else Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
    }





    // Members the Java listeners call
    fun getSalt() = salt
    fun setSalt(value: String?) { salt = value }
    fun setSaltResult(value: String) { saltResult = value }
    fun triggerBuildSalt() = buildSalt()
    fun loginUser(id: String, pass: String) = performLogin(id, pass)
}
