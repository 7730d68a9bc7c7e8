/*
 * Adds nothing to BaseViewModel, so the order screen gets only inherited members.
 */
package com.galrafen.nft.viewModel

import com.azhon.basic.lifecycle.BaseViewModel

class OrderViewModel: BaseViewModel()
