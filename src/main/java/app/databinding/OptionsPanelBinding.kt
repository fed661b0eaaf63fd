package app.databinding

import androidx.viewbinding.ViewBinding

/** The binding that SpeedLimitOptionsBinder's one-argument constructor keeps: any of the app's bindings. */
typealias OptionsPanelBinding = ViewBinding
