package app.bluetooth

/**
 * Injector of BluetoothDialogFragment: the fragment component implements it. The fragment has no
 * injected members; the fragment checks that its component is this one.
 */
interface BluetoothDialogFragmentInjector
