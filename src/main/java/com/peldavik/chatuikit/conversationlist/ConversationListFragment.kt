/*
 * Shows the local conversation list and keeps it in step with ConversationListViewModel. A full
 * list replaces the adapter's contents, a single updated conversation is merged in by
 * addOrUpdateConversation, and a deletion removes the row by the data it carries. Observers are
 * bound to the view lifecycle, so they detach when the view is destroyed and attach again when it
 * is recreated. Each observer ends with updateEmpty, so the empty text follows the adapter's item
 * count.
 */
package com.peldavik.chatuikit.conversationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chatuikit.R
import com.peldavik.chatuikit.conversation.ConversationActivity
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.repository.InjectorChatUtils

/**
 * 会话列表：本地会话按更新时间排列，收到消息或新会话时更新；点击进入会话，长按删除
 */
class ConversationListFragment : Fragment() {

    private lateinit var viewModel: ConversationListViewModel
    lateinit var adapter: ConversationListAdapter
    private lateinit var emptyView: TextView

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: Int, param2: String?): ConversationListFragment {
            return ConversationListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_conversation_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.empty_title)
        adapter = ConversationListAdapter(requireContext(), mutableListOf())
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : ConversationListAdapter.OnItemClickListener {
            override fun onItemClick(conversation: TbConversation) {
                ConversationActivity.startConversation(requireContext(), conversation)
            }
        })
        adapter.setOnItemLongClickListener(object : ConversationListAdapter.OnItemLongClickListener {
            override fun onItemLongClick(conversation: TbConversation) {
                AlertDialog.Builder(requireContext())
                    .setMessage("删除该会话？")
                    .setPositiveButton("删除") { _, _ -> viewModel.delConversation(conversation.id) }
                    .setNegativeButton("取消", null)
                    .show()
            }
        })

        // The view model is obtained with the activity as owner, so it outlives this view. It must
        // be assigned here because onResume uses it and runs after onViewCreated.
        viewModel = ViewModelProvider(requireActivity(), InjectorChatUtils.provideConversationListViewModelFactory(requireContext().applicationContext))
            .get(ConversationListViewModel::class.java)
        viewModel.uiConversationList.observe(viewLifecycleOwner) {
            adapter.replaceConversations(it.data ?: emptyList())
            updateEmpty()
        }
        viewModel.uiUpdateConversation.observe(viewLifecycleOwner) { resource ->
            resource.data?.let { adapter.addOrUpdateConversation(it) }
            updateEmpty()
        }
        viewModel.uiDelConversation.observe(viewLifecycleOwner) { resource ->
            resource.data?.takeIf { it.isNotEmpty() }?.let { adapter.removeConversation(it) }
            updateEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment returns to the foreground, so changes made while another
        // screen was on top are picked up.
        viewModel.loadConversationList()
    }

    private fun updateEmpty() {
        // With zero rows the empty text shows; one or more rows hide it.
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
