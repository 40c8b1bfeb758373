package app.checkout.nostock

/** The injector of a barcode screen, as app.precheckout.commentsphoto.LazyProvider kind 26 hands it on (it calls none of its members). */
class BarcodeInjector
