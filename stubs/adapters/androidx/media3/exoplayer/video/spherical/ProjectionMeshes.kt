// Hands on to androidx.media3.exoplayer.video.spherical.Projection.SubMesh / Projection.Mesh constructors (package-private Projection: unreachable from Java outside its package).
package androidx.media3.exoplayer.video.spherical

object ProjectionMeshes {
    @JvmStatic fun subMesh(textureId: Int, mode: Int, vertices: FloatArray, textureCoords: FloatArray): Any = Projection.SubMesh(textureId, vertices, textureCoords, mode)
    @JvmStatic fun mesh(subMeshes: Array<Any?>): Any = Projection.Mesh(*Array(subMeshes.size) { subMeshes[it] as Projection.SubMesh })
}
