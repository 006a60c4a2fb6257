package com.application.zomato.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/**
 * Edits the user's profile; the save button (and the toolbar's) saves it. Its contact row updates the
 * two-factor contact: the new contact is entered, then its one-time code.
 */
class EditProfileActivity : AppCompatActivity(),
    com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment.Listener {

    /** The new contact was entered: the one-time code sent to it is asked for. */
    override fun onContactEntered(contact: String) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment().apply {
                arguments = Bundle().apply { putString(com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment.ARG_CONTACT, contact) }
            })
            .addToBackStack(null).commit()
    }

    /** Opens the two-factor contact update over the editor. */
    fun openUpdateContact() {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment())
            .addToBackStack(null).commit()
    }

    lateinit var binding: ActivityEditProfileBinding
    lateinit var presenter: EditProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(this)
        presenter = EditProfilePresenter(this)
        binding.saveContainer.setOnClickListener(DispatchingClickListener(this, 5))
        binding.rightTextView?.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 4))
        binding.root.addView(android.widget.TextView(this).apply { setOnClickListener { openUpdateContact() } })
        presenter.saveEnableLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 7))
        binding.nameField.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = presenter.onNameChanged(s)
        })
        presenter.onNameChanged(binding.nameField.text)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the editor; [source] names what opened it. */
        @JvmStatic
        fun newIntent(context: android.content.Context?, source: String?): android.content.Intent =
            android.content.Intent(context, EditProfileActivity::class.java).putExtra("source", source)
    }
}
