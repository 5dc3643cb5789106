// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder.
package descriptors;

public class DescriptorBuilder {
}
