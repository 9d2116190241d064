/*
 * Lets the signed-in user change their password: entries are checked locally, the user confirms,
 * and the request goes to ChangePwdViewModel. The commit handler fills one shared ChangePwdRequest
 * from the fields and globalData, then runs three checks in a fixed order. The old password must
 * match globalData.password, the new one must pass RegexUtils.isComplexPassword, and the
 * confirmation must match. The handler stops at the first failure with a toast and focus on that
 * field, and the screen closes once the view model posts a code 0 result.
 */
package com.smart.sanitationToilet.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.overflow_monitoring.model.user.request.ChangePwdRequest
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityChangePwdBinding
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.utils.RegexUtils

class ChangePwdActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangePwdBinding
    private val mViewModel by viewModels<ChangePwdViewModel>()
    /**
     * A single request object is reused and overwritten on every commit click.
     */
    private var paramObject: ChangePwdRequest = ChangePwdRequest()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.changePwdImage.setOnClickListener{
            finish()
        }
        initEvent()

    }

    private fun initEvent() {
        binding.changePwdCommit.setOnClickListener {view->
            paramObject.password=binding.oldPwd.text.toString()
            // The fields are filled before validation runs, so a rejected click still leaves them
            // holding the typed values.
            paramObject.newpassword1=binding.newPwd.text.toString()
            paramObject.userId=globalData.user_info?.id
            LogUtils.v(binding.oldPwd.toString(),"密码：：：")
            // 验证原始密码
            if (binding.oldPwd.text.toString() != globalData.password) {
                ToastUtils.showShort("原密码错误，请重新输入！")
                binding.oldPwd.requestFocus()
                return@setOnClickListener
            }
            // 新密码  必须包含1个数字， 必须包含1个小写字母， 必须包含1个大写字母， 必须包含1个特殊字符, 字符长度8-20位
            if (!RegexUtils.isComplexPassword(binding.newPwd.text.toString())) {
                ToastUtils.showShort("新密码必须包含1个数字， 必须包含1个小写字母， 必须包含1个大写字母， 必须包含1个特殊字符, 字符长度8-20位!")
                binding.newPwd.requestFocus()
                return@setOnClickListener
            }
            // 两次新密码不一致
            if (binding.newPwd.text.toString() != binding.confirmNewPwd.text.toString()){
                ToastUtils.showShort("新密码两次输入不一致，请重新输入！")
                binding.confirmNewPwd.requestFocus()
                return@setOnClickListener
            }

            XPopup.Builder(view.context)
                .asConfirm("提示", "确定修改密码？"){
                    // This runs only after the user confirms the dialog, and the activity is
                    // passed so the view model can show its loading popup here.
                    mViewModel.changePassword(paramObject,this@ChangePwdActivity)
                }.show()
        }
        // Registered once in initEvent; only code 0 closes the screen.
        mViewModel.response.observe(this){
            if (it.code==0){
                finish()
            }
        }
    }
}
