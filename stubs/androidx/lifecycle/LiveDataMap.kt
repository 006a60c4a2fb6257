// Stands in for lifecycle-livedata-ktx's LiveData.map extension (Google Maven only), over the served Transformations.map.
package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this) { transform(it) }
