package cz.melterel.etd

/**
 * Marks the application's component as the one that injects EtdApp (EtdApp has no injected
 * fields).
 */
interface EtdAppInjector
