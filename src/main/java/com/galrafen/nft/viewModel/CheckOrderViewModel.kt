/*
 * Adds no members of its own and only inherits BaseViewModel's state.
 */
package com.galrafen.nft.viewModel

import com.azhon.basic.lifecycle.BaseViewModel

class CheckOrderViewModel : BaseViewModel()
