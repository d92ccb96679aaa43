package common

/** DispatchLambda under the name the sound screen gives its view-model owner producer (kind 9). */
typealias OwnerProducer = R.DispatchLambda
