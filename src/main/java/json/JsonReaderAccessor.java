/*
 * Gson internal-access hook that lets a pending object member name be consumed as a value. A
 * JsonTreeReader does this itself through its own promoteNameToValue. For a streaming JsonReader,
 * the buffered peeked state is rewritten directly, so the next read returns the name as a string
 * value. Any other pending token throws IllegalStateException with the reader's location.
 */
package json;

import java.io.IOException;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

public final class JsonReaderAccessor extends JsonReaderInternalAccess
{
    @Override
    public final void promoteNameToValue(JsonReader jsonReader) throws IOException
    {
        if(jsonReader instanceof JsonTreeReader)
        {
            ((JsonTreeReader) jsonReader).promoteNameToValue();
            return;
        }

        // Turn a pending name token into the matching value token.
        int peek = jsonReader.peeked;
        if(peek == 0) peek = jsonReader.doPeek();
        if(peek == 13)
        {
            jsonReader.peeked = 9;
        }
        else if(peek == 12)
        {
            jsonReader.peeked = 8;
        }
        else
        {
            if(peek != 14) throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + jsonReader.locationString());
            jsonReader.peeked = 10;
        }
    }
}
