package spo.actions

/**
 * What the SPO list does with the tracklines the driver opens together: [onOpen] gets them after
 * their SPO detail has been started (MultiActionRunnable kind 0).
 */
class SpoItemsActions<T>(val onOpen: (List<T>) -> Unit)
