/*
 * Builds the "mine" screen: it shows the change-password row only when MINE_PERMISSION_LIST holds
 * that permission, fills name and phone from globalData.user_info, and wires rows to other
 * screens. Logout goes through a confirm popup into UserViewModel.logout, and a success seen on
 * response leads to LoginActivity. initEvent relies on onCreateView having set the binding first.
 */
package com.smart.sanitationToilet.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.FragmentUserBinding
import com.smart.sanitationToilet.ui.home.MINE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.common.PermissionsConstant
import com.smart.sanitationToilet.ui.login.LoginActivity
import com.smart.sanitationToilet.ui.login.PrivacyPolicy
import com.smart.sanitationToilet.utils.CommonInitialUtils

/**
 * 我的页面
 */
class UserFragment : Fragment() {

    /**
     * Scoped to the fragment, so this instance and its response LiveData outlive view recreation.
     */
    private val mViewModel by viewModels<UserViewModel>()

    private var _binding: FragmentUserBinding? = null

    /**
     * Non-null shortcut for _binding; reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserBinding.inflate(inflater, container, false)

        // GONE rather than INVISIBLE, so the hidden row takes no layout space.
        if (MINE_PERMISSION_LIST.contains(PermissionsConstant.changePassword)) {
            binding.changePwdLayout.visibility = View.VISIBLE
        } else {
            binding.changePwdLayout.visibility = View.GONE
        }

        binding.changePwd.setOnClickListener {
            CommonInitialUtils.jumpToActivity(
                context, activity,
                ChangePwdActivity::class.java
            )
        }
        binding.aboutUs.setOnClickListener {
            CommonInitialUtils.jumpToActivity(
                context, activity,
                AboutUsActivity::class.java
            )
        }
        binding.privacy.setOnClickListener {
            CommonInitialUtils.jumpToActivity(
                context, activity, PrivacyPolicy::class.java
            )
        }
        // The image leads to the same about screen as the aboutUs row.
        binding.imageView2.setOnClickListener {
            CommonInitialUtils.jumpToActivity(
                context, activity,
                AboutUsActivity::class.java
            )
        }
        // With no user_info the safe call yields null and the text views show nothing.
        binding.textView.text = globalData.user_info?.username
        binding.textView2.text = globalData.user_info?.phone
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment, which can outlive its view, holds none.
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //初始化事件
        initEvent()
    }

    private fun initEvent() {
        // logout runs only from the popup's confirm callback.
        binding.btnLogout.setOnClickListener { v ->
            // 退出登录
            XPopup.Builder(v.context)
                .asConfirm("提示", "是否继续退出登录？") {
                    mViewModel.logout(v)
                }.show()
        }
        // Tied to viewLifecycleOwner, so the observer stops at onDestroyView and is added again
        // with each new view.
        mViewModel.response.observe(viewLifecycleOwner) {
            // UserViewModel posts only successful models, so failures surface through its toasts
            // instead.
            if (it.code == 0) {
                //退出成功，返回登录界面
                CommonInitialUtils.jumpToActivity(
                    context, activity,
                    LoginActivity::class.java
                )
            }
        }

    }

}
