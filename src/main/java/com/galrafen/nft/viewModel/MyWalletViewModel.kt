package com.galrafen.nft.viewModel

import com.azhon.basic.lifecycle.BaseViewModel

/**
 * Extends BaseViewModel and declares nothing of its own.
 */
class MyWalletViewModel:BaseViewModel() {
}
