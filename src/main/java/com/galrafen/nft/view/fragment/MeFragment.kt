/*
 * Shows the member profile screen. initView wires each row to open its activity and binds the view
 * model. initData observes memberInfoBean to fill the phone label and verification badge, and
 * stores the phone and sub-count in preferences. lazyLoad calls getInfo, whose result reaches that
 * observer. Between onCreate and onDestroy the fragment also listens on the default EventBus, so a
 * real_name message can change the badge text without a new fetch.
 */
package com.galrafen.nft.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.azhon.basic.base.BaseLazyFragment
import com.galrafen.nft.R
import com.galrafen.nft.databinding.FragmentMeBinding
import com.galrafen.nft.model.MessageEvent
import com.galrafen.nft.utils.PreferencesUtils
import com.galrafen.nft.utils.ToastUtil
import com.galrafen.nft.view.InviteActivity
import com.galrafen.nft.view.InviteRecordActivity
import com.galrafen.nft.view.MyCollectActivity
import com.galrafen.nft.view.MyWalletActivity
import com.galrafen.nft.view.OrderListActivity
import com.galrafen.nft.view.RealNameActivity
import com.galrafen.nft.view.SetActivity
import com.galrafen.nft.viewModel.MemberInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class MeFragment :
    BaseLazyFragment<MemberInfoViewModel, FragmentMeBinding>() {
    override fun onCreate(): Int {
        return R.layout.fragment_me
    }

    override fun initViewModel(): MemberInfoViewModel {
        // viewModels() scopes the instance to this fragment, so each MeFragment has its own
        // MemberInfoViewModel.
        val model: MemberInfoViewModel by viewModels()
        return model
    }

    override fun showError(obj: Any?) {
        // obj may be null; Kotlin's toString on a null Any? gives the text "null" rather than
        // throwing.
        ToastUtil.showToast(obj.toString())
    }

    override fun initView() {
        dataBinding.ivSet.setOnClickListener {
            requireActivity().startActivity<SetActivity>()
        }
        dataBinding.tvSmrz.setOnClickListener {
            requireActivity().startActivity<RealNameActivity>()
        }
        dataBinding.tvMyCollect.setOnClickListener {
            requireActivity().startActivity<MyCollectActivity>()
        }
        dataBinding.tvMyOrder.setOnClickListener {
            requireActivity().startActivity<OrderListActivity>()
        }
        dataBinding.tvMyWallet.setOnClickListener {
            requireActivity().startActivity<MyWalletActivity>()
        }
        dataBinding.tvInvite.setOnClickListener {
            requireActivity().startActivity<InviteActivity>()
        }
        dataBinding.tvInviteRecord.setOnClickListener {
            requireActivity().startActivity<InviteRecordActivity>()
        }
        // Hands the view model to the layout's vm variable so data-binding expressions can read
        // it.
        dataBinding.setVm(viewModel)

    }

    override fun initData() {
        // The observer is bound to this fragment's lifecycle, and each emission rewrites the name,
        // the cached values and the badge.
        viewModel.memberInfoBean.observe(this, Observer {
            dataBinding.tvName.text = it.mobile
            // Saved in preferences under the keys PHONE and INVITE_NUM; every later emission
            // overwrites both.
            PreferencesUtils.putString(context,"PHONE",it.mobile)
            PreferencesUtils.putInt(context,"INVITE_NUM",it.sub_count)
            // Only an is_auth of 0 counts as unverified; any other value, such as 1 or 2, gets the
            // verified label and the yrz_bg background.
            if (it.is_auth==0){
                dataBinding.tvMark.text = "未认证"
                dataBinding.tvMark.background = resources.getDrawable(R.drawable.wrz_bg)
            }else{
                dataBinding.tvMark.text = "已认证"
                dataBinding.tvMark.background = resources.getDrawable(R.drawable.yrz_bg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must pair with the unregister in onDestroy; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only the text changes here; the background stays whatever initData last set, so an
        // unverified member keeps wrz_bg until the next getInfo result arrives.
        if ("real_name"==messageEvent.message){
            dataBinding.tvMark.text = "已认证"
        }

    }

    /**
     * The fetched info comes back through the memberInfoBean observer set up in initData.
     */
    override fun lazyLoad() {
        viewModel.getInfo()
    }
}
