/*
 * Inserts rows through the ContentResolver and reads them back with each provider's own
 * projections, selections and sort orders, so the SQL in those constants is checked along with
 * ProviderBase's routing by URI. Helpers turn name-value pairs into ContentValues and a cursor
 * column into a list of strings. The counts and orders assume each test starts from empty tables.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed.FeedProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.feed.FeedStudentProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition.RequisitionCommentProvider;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.provider.requisition.RequisitionProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

    /**
     * Resolves URIs to the providers registered for the Robolectric application, so every call
     * below goes through ProviderBase.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void conversationsSortSelectedFirstAndMessagesOldestFirst() {
        Uri conversations = ConversationProvider.conversationsUri;
        insert(conversations, "nome", "Antiga", "isSelected", 0,
                "dataUltimaAtividade", "2020-01-01 10:00:00", "totalMensagensNaoLidas", 2);
        insert(conversations, "nome", "Nova", "isSelected", 0,
                "dataUltimaAtividade", "2020-03-01 10:00:00", "totalMensagensNaoLidas", 3);
        insert(conversations, "nome", "Escolhida", "isSelected", 1,
                "dataUltimaAtividade", "2019-01-01 10:00:00", "totalMensagensNaoLidas", 4);
        // The selected conversation comes first despite its oldest activity, then the rest newest
        // activity first: Escolhida, Nova, Antiga.
        assertEquals(List.of("Escolhida", "Nova", "Antiga"), column("nome", resolver.query(
                conversations, ConversationProvider.projection, null, null,
                ConversationProvider.selectedSortOrder)));
        // The unread-sum projection yields one value, 2 + 3 + 4 = 9, read from column index 0.
        assertEquals(List.of("9"), column(0, resolver.query(
                conversations, ConversationProvider.unreadSumProjection, null, null, null)));

        // The messages are inserted newest first, so the expected oldest-first order must come
        // from sortOrder, not from insertion order.
        insert(MessageProvider.messagesUri, "corpo", "Depois", "data", "2020-01-02 08:00:00",
                "idConversa", 1);
        insert(MessageProvider.messagesUri, "corpo", "Antes", "data", "2020-01-01 08:00:00",
                "idConversa", 1);
        assertEquals(List.of("Antes", "Depois"), column("corpo", resolver.query(
                MessageProvider.messagesUri, MessageProvider.projection, "idConversa = ?",
                new String[]{"1"}, MessageProvider.sortOrder)));
    }

    @Test
    public void feedOfOneStudentTakesItemsForAllAndFiltersUnread() {
        // Explicit _id values let the FEED_ID links point at these rows: row 1 belongs to student
        // 10, row 2 is for all users, and row 3 belongs to student 11.
        insert(FeedProvider.feedUri, "_id", 1, "sumario", "Do aluno", "isUnread", 1, "tipo", 0,
                "todosUsuarios", 0, "data", "2020-01-03");
        insert(FeedProvider.feedUri, "_id", 2, "sumario", "De todos", "isUnread", 0, "tipo", 1,
                "todosUsuarios", 1, "data", "2020-01-02");
        insert(FeedProvider.feedUri, "_id", 3, "sumario", "De outro", "isUnread", 1, "tipo", 1,
                "todosUsuarios", 0, "data", "2020-01-01");
        insert(FeedStudentProvider.feedStudentUri, "FEED_ID", 1, "FEED_ID_STUDENT", 10);
        insert(FeedStudentProvider.feedStudentUri, "FEED_ID", 3, "FEED_ID_STUDENT", 11);

        String[] student = {"10"};
        assertEquals(List.of("Do aluno", "De todos"), column("sumario", resolver.query(
                FeedProvider.feedUri, FeedProvider.projection, FeedProvider.studentCondition,
                student, FeedProvider.sortOrder)));
        // Adding unreadCondition also drops row 2, whose isUnread is 0.
        assertEquals(List.of("Do aluno"), column("sumario", resolver.query(FeedProvider.feedUri,
                FeedProvider.projection,
                FeedProvider.studentCondition + " AND " + FeedProvider.unreadCondition,
                student, FeedProvider.sortOrder)));
    }

    @Test
    public void requisitionsSearchJoinedNamesAndCommentsComeOldestFirst() {
        Uri requisitions = RequisitionProvider.requisitionsUri;
        // Requester and channel rows go into tables named by the segment after contentUri, which
        // ProviderBase.insert takes as the table.
        insert(Uri.withAppendedPath(RequisitionProvider.contentUri, "solicitante"),
                "_id", 1, "nome", "Maria");
        insert(Uri.withAppendedPath(RequisitionProvider.contentUri, "canais"),
                "_id", 1, "nome", "Secretaria");
        insert(Uri.withAppendedPath(RequisitionProvider.contentUri, "canais"),
                "_id", 2, "nome", "Financeiro");
        // The second requisition has no requester, yet the search below still finds it, so the
        // join keeps rows without one.
        insert(requisitions, "descricao", "Declaração", "idChannel", 1, "requesterId", 1);
        insert(requisitions, "descricao", "Boleto", "idChannel", 2);

        // The lower-case term still finds requester Maria, so the search ignores case; the result
        // shows that requisition's joined channel name.
        assertEquals(List.of("Secretaria"), search("%maria%", "channelName"));
        // "%finan%" reaches Boleto only through its channel name, Financeiro.
        assertEquals(List.of("Boleto"), search("%finan%", "descricao"));

        Uri comments = RequisitionCommentProvider.commentsUri;
        // The comments are inserted out of order, so the expected Pedido-then-Resposta order comes
        // from sortOrder.
        insert(comments, "texto", "Resposta", "idRequisition", 1, "dataCriacao", "2020-01-02");
        insert(comments, "texto", "Pedido", "idRequisition", 1, "dataCriacao", "2020-01-01");
        assertEquals(List.of("Pedido", "Resposta"), column("texto", resolver.query(comments,
                RequisitionCommentProvider.projection, "idRequisition = ?", new String[]{"1"},
                RequisitionCommentProvider.sortOrder)));
    }

    private List<String> search(String term, String name) {
        // searchSelection has three placeholders, each bound to the same term.
        return column(name, resolver.query(RequisitionProvider.requisitionsUri,
                RequisitionProvider.projection, RequisitionProvider.searchSelection,
                new String[]{term, term, term}, RequisitionProvider.sortOrder));
    }

    /**
     * Takes alternating column names and values; each value is stored as its String.valueOf text,
     * so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private void insert(Uri uri, Object... namesAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        resolver.insert(uri, values);
    }

    private static List<String> column(String name, Cursor cursor) {
        return column(cursor.getColumnIndexOrThrow(name), cursor);
    }

    private static List<String> column(int index, Cursor cursor) {
        List<String> values = new ArrayList<>();
        // A fresh cursor sits before the first row, so moveToNext visits every row; the cursor is
        // closed after reading.
        while (cursor.moveToNext()) {
            values.add(cursor.getString(index));
        }
        cursor.close();
        return values;
    }
}
