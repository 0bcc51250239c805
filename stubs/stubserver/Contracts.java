// Part of the stand-in for the app's own server: a company's affiliation contracts (the seed's
// "attachedContracts", listed in the company's contract management) and their termination. A list
// holds the company's contracts in the state its tab asks for (5, the tab 全部: all of them).
// Terminating a contract keeps a termination contract (type 5, 终止合同) between the same parties,
// waiting for the other party to sign it (1, 待签约), and answers the company's id. The contract's
// detail read for a termination (userType 2) then holds that termination's state; before, none.
// The history lists the user's contracts once signed (3; 4: since expired or voided). A company
// added for certification is kept with its credit code, not yet certified (2), and answers the
// address of its verification page, which its verification read answers again.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Contracts {

    private static final String KIND = "attachedContracts";
    private static final int TERMINATION = 5;
    private static final int TO_SIGN = 1;
    /** The state the contract management's tab 全部 asks for. */
    private static final String ALL = "5";
    private static final int UNCERTIFIED = 2;

    private final Records records;
    private final String baseUrl;

    Contracts(Records records, String baseUrl) {
        this.records = records;
        this.baseUrl = baseUrl;
    }

    JsonElement answer(String path, Map<String, String> params) {
        if (path.equals("/offline/econtract/addCompany") && records.currentUser() != null) {
            JsonObject me = records.currentUser();
            JsonObject company = new JsonObject();
            company.add("userId", me.get("userId"));
            company.add("name", me.get("name"));
            company.addProperty("companyName", params.get("companyName"));
            company.addProperty("creditCode", params.get("certNo"));
            company.addProperty("status", UNCERTIFIED);
            return verificationPage(Records.text(records.create("offline:company", company), "id"));
        }
        if (path.equals("/offline/econtract/companyVerification")) return verificationPage(params.get("id"));
        if (!path.equals("/offline/econtract/terminateContract")) return null;
        JsonObject contract = null;
        for (JsonObject r : records.all(KIND)) {
            if (Records.text(r, "id").equals(params.get("contractId"))) contract = r;
        }
        if (contract == null) return JsonNull.INSTANCE;
        JsonObject termination = contract.deepCopy();
        termination.remove("id");
        termination.remove("createTime"); // started now
        termination.addProperty("type", TERMINATION);
        termination.addProperty("status", TO_SIGN);
        termination.add("contractId", contract.get("id"));
        records.create(KIND, termination);
        return new JsonPrimitive(Records.text(contract, "companyId"));
    }

    private JsonElement verificationPage(String companyId) {
        return new JsonPrimitive(baseUrl + "h5/econtract/companyVerification?companyId=" + companyId);
    }

    JsonElement amend(String path, Map<String, String> params, JsonElement data) {
        if (data == null || !data.isJsonObject()) return data;
        JsonObject reply = data.getAsJsonObject();
        for (String page : path.equals("/offline/econtract/historySignedList") ? new String[] {"rows", "datas"} : new String[0]) {
            JsonArray signed = new JsonArray();
            for (JsonElement c : reply.get(page) instanceof JsonArray ? reply.getAsJsonArray(page) : new JsonArray()) {
                if (Records.text(c.getAsJsonObject(), "status").matches("[34]")) signed.add(c);
            }
            reply.add(page, signed);
        }
        for (String page : path.equals("/offline/econtract/attachedContractList") && !ALL.equals(params.get("status"))
                ? new String[] {"rows", "datas"} : new String[0]) {
            JsonArray inState = new JsonArray();
            for (JsonElement c : reply.get(page) instanceof JsonArray ? reply.getAsJsonArray(page) : new JsonArray()) {
                if (Records.text(c.getAsJsonObject(), "status").equals(params.get("status"))) inState.add(c);
            }
            reply.add(page, inState);
        }
        if (path.equals("/offline/econtract/getContractDetail") && "2".equals(params.get("userType"))) {
            JsonObject termination = null;
            for (JsonObject r : records.all(KIND)) {
                if (Records.text(r, "type").equals(String.valueOf(TERMINATION))
                        && Records.text(r, "contractId").equals(params.get("contractId"))) termination = r;
            }
            if (termination != null) reply.add("status", termination.get("status"));
            else reply.remove("status");
        }
        return data;
    }
}
