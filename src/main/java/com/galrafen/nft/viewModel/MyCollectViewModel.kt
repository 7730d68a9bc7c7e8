package com.galrafen.nft.viewModel

import com.azhon.basic.lifecycle.BaseViewModel

/**
 * Extends BaseViewModel without adding any members or behavior.
 */
class MyCollectViewModel:BaseViewModel() {

}
