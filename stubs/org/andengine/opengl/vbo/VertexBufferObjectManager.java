// Stand-in for AndEngine, written from this project's calls alone; it draws nothing.
package org.andengine.opengl.vbo;

/**
 * Empty here; AndEngine's manages vertex buffers.
 */
public class VertexBufferObjectManager {
}
