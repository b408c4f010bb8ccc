/*
 * Runs the edit screen for one profile field. initView prefills the field from the stored user. A
 * save tap trims the text and sends it under nickname or descr; on success it stores the text
 * locally and finishes the activity.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentUserTypeEditBinding
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.ralterix.android.tools.common.clickDelay
import kotlinx.coroutines.launch
import unnamed.UserManagement

/**
 * Edits the user's nickname (type 1) or signature (type 2): saves it on the server, then in the
 * local user record (which tells the screens through LoginEvent), and closes the edit screen.
 */
class UserTypeEditFragment : BaseLazyFragment<BaseViewModel<*>, FragmentUserTypeEditBinding>() {
    companion object {
        fun newInstance(type: Int) = UserTypeEditFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    override fun getLayoutId() = R.layout.fragment_user_type_edit

    override fun initView() {
        // Any type other than 1 is treated as the signature, both for the prefill and for the
        // server field name.
        val type = requireArguments().getInt("type")
        val user = UserManagement.instance.getUserInfo()
        // With no stored user, the field starts empty.
        binding.etContent.setText(if (type == 1) user?.nickname else user?.descr)
        binding.tvSave.clickDelay {
            // Trimmed text is sent as is, so an all-blank entry is submitted as an empty value.
            val text = binding.etContent.text.toString().trim()
            val field = if (type == 1) "nickname" else "descr"
            launch {
                request { ApiClient.getApiService().updateCenterInfo(hashMapOf(field to text)) }.onSuccess {
                    // Passes type + 1: for example 2 for a nickname edit and 3 for a signature
                    // edit.
                    UserManagement.instance.updateUserInfo(type + 1, text)
                    // The screen finishes only on success, so after a failed save the text stays
                    // for another try.
                    requireActivity().finish()
                }.checkResult()
            }
        }
    }
}
