// Stand-in for Minecraft 1.21.1: buffers hold nothing, as the stand-in renderer only records.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void endBatch() {
        }
    }
}
