package app.peltedor.serializers

import kotlinx.serialization.KSerializer

/**
 * PeltedorSerializer's branch [kind], typed for the one class that branch reads and writes (the
 * classes' own serializer() hands it out).
 */
@Suppress("UNCHECKED_CAST")
open class KindSerializer<T>(kind: Int) : KSerializer<T> by (PeltedorSerializer(kind) as KSerializer<T>)
