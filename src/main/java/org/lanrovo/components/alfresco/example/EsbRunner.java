/*
 * Command-line driver that feeds request files through components, one step after another, in a
 * single JVM.
 */
package org.lanrovo.components.alfresco.example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.eclipse.ebpm.messaging.api.Exchange;
import org.eclipse.ebpm.messaging.api.Message;
import org.lanrovo.components.alfresco.GenericDocumentManagementService;

/**
 * Plays the eBPM engine's part: runs the steps in order, in one process, as the engine runs the
 * messages that it routes. Each step names a component, a request file and its attachments:
 * 
 * EsbRunner <Component> <request.xml> [<attachment-id>=<file>]... [<Component> <request.xml> ...]...
 * 
 * For each step it creates the component, calls init(), runs it on an in message made of the
 * request and the attachments, and prints the out message's body.
 */
public class EsbRunner {

	public static void main(String[] args) throws Exception {
		int i = 0;
		while (i < args.length) {
			// The name resolves in the base class's package, so CreateDocumentComp loads
			// org.lanrovo.components.alfresco.CreateDocumentComp. It needs an accessible
			// no-argument constructor and must extend the base class, or the reflection or the
			// cast throws.
			String component = GenericDocumentManagementService.class.getPackage().getName() + "." + args[i++];
			GenericDocumentManagementService comp = (GenericDocumentManagementService) Class.forName(component)
					.getDeclaredConstructor().newInstance();
			comp.init();
			Message in = new Message();
			in.setBodyText(new String(Files.readAllBytes(new File(args[i++]).toPath()), StandardCharsets.UTF_8));
			// Arguments containing '=' are attachments of the current step, and the first one
			// without '=' starts the next step. Splitting with limit 2 keeps any later '=' in the
			// file path.
			for (; i < args.length && args[i].contains("="); i++) {
				String[] attachment = args[i].split("=", 2);
				in.getAttachments().put(attachment[0], new DataHandler(new FileDataSource(attachment[1])));
			}
			Message out = new Message();
			comp.run(new Exchange(), in, out);
			// Newlines are removed so each step prints on one line.
			System.out.println(out.getBodyText().replace("\n", ""));
		}
	}
}
